/*
 * Gives typed access to a row's two icons and its title, with getters that expose the icons under
 * the names the thumbnail and more-options code uses. inflate builds OverlayItemBindingImpl
 * directly from item_pinned_videos instead of going through the library's layout lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.R;

public abstract class OverlayItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Order matters: OverlayItemBindingImpl passes the images from slots 2, 3 and 1, so leftIcon is
   * slot 2 and rightIcon is slot 1.
   */
  public OverlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView reserved, ImageView rightIcon, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  /** The video thumbnail (id iv_right_icon). */
  public ImageView getIvVideoThumb() {
    return rightIcon;
  }

  /** The more-options button (id iv_left_icon). */
  public ImageView getIvMore() {
    return leftIcon;
  }

  public static OverlayItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes a null DataBindingComponent, so the binding is built without a custom component.
    return new OverlayItemBindingImpl(null, inflater.inflate(R.layout.item_pinned_videos, parent, attachToParent));
  }
}
