/*
 * Holds typed references to an avatar image and a text view, and inflates the
 * item_explore_square_content layout into a binding of this type. A concrete subclass finds the
 * views in the inflated tree and supplies them through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView textView;

  /** The name's name in the explore square card's adapter. */
  @NonNull
  public final TextView tvName;

  /**
   * The single username argument fills both textView and tvName. The two fields therefore always
   * refer to the same view, and a change made through one shows through the other.
   */
  public AbstractAvatarBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ShapeableImageView avatarImage, @NonNull TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.textView = username;
    this.tvName = username;
  }

  public static AbstractAvatarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies
      // layout parameters, and the caller must add the returned binding's root view itself.
      return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_explore_square_content, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
