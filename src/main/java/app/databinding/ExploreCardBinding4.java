/*
 * Abstract base binding for an explore card layout that holds a root ConstraintLayout, a
 * RecyclerView and two text views as final fields, plus a Card variable. setCard is left to a
 * subclass, and getCard returns whatever mCard holds. inflate builds the binding from the
 * item_explore_square layout using the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tiktok.video.app.ui.explore.model.Card;

public abstract class ExploreCardBinding4 extends ViewDataBinding {
  public static final int version;

  /**
   * Holds the current card. It stays null until it is assigned, and getCard returns it as it is.
   */
  public Card mCard;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /** The title's name in the card holder. */
  @NonNull
  public final TextView tvTitle;

  static {
    version = 0;
  }

  public ExploreCardBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerView, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvTitle = subtitleText;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

    public static ExploreCardBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none has been set. When
        // attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_explore_square, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
