/*
 * Keeps references to a header's root layout, its two side icons and its title, for a concrete
 * subclass to fill from an inflated tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments left, right and title become leftIcon, rightIcon and titleText. They are
   * positional and share a type, so swapping the two icons would not be caught by the compiler.
   */
  public AbstractHeaderBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull ImageView left,
      @NonNull ImageView right, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftIcon = left;
    this.rightIcon = right;
    this.titleText = title;
  }
}
