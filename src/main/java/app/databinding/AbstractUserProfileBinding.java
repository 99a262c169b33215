/*
 * Keeps the views of one user row together with the User it shows, and inflates item_block_user
 * into a binding. A concrete subclass fills the views by position and implements setUser. getUser
 * reads back the mUser field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.profile.model.User;

public abstract class AbstractUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final MaterialTextView bioText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Button followButton;

  @NonNull
  public final MaterialTextView nameText;

  /**
   * Null until setUser stores a user; getUser returns this field as is.
   */
  public User mUser;

  /**
   * The name text comes first here, unlike the field order. Arguments are positional and several
   * share a type, so subclasses must match this order exactly.
   */
  public AbstractUserProfileBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialTextView nameText, @NonNull Button followButton,
      @NonNull ShapeableImageView avatarImage, @NonNull MaterialTextView bioText,
      @NonNull ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.followButton = followButton;
    this.avatarImage = avatarImage;
    this.bioText = bioText;
    this.coverImage = coverImage;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /** Inflates item_block_user, the row of the blocked users list. */
  public static AbstractUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_block_user, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
