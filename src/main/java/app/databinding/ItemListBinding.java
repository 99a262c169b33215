/*
 * Abstract base binding for a list screen with a root ConstraintLayout, an image, a RecyclerView,
 * a separator view and a title text. inflate does not go through inflateInternal. It inflates the
 * layout itself, attaches the view by hand if asked, and returns a RecyclerFragmentBinding built
 * on the new root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tiktok.video.app.R;

public abstract class ItemListBinding extends ViewDataBinding {
  public static final int version;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  static {
    version = 0;
  }

  public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, RecyclerView recyclerView, View separatorView,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.titleText = titleText;
  }

  /** Inflates fragment_draft_videos and binds it. */
  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the view is added only when attachToParent is true. In
    // that case parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_draft_videos, parent, false);
    if (attachToParent) parent.addView(root);
    // The binding is created with a null component. Because of this return type,
    // RecyclerFragmentBinding must be a subtype of ItemListBinding.
    return new RecyclerFragmentBinding(null, root);
  }
}
