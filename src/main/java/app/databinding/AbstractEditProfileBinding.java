/*
 * Exposes the edit-profile screen's views and its EditProfileViewModel to the screen code, and
 * inflates fragment_edit_profile into a binding. The screen can reach the four buttons either
 * through the public fields or through the getters named after the layout ids, which return the
 * same objects. The view model is kept in mViewModel, which the concrete subclass's setViewModel
 * fills. getViewModel reads it back and returns null until it has been set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.profile.edit.EditProfileViewModel;

public abstract class AbstractEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageButton changeProfileButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton changeCoverPhotoButton;

  /** tv_error_name: where the screen shows the view model's error message. */
  @NonNull
  public final MaterialTextView errorNickname;

  /**
   * Null until a subclass's setViewModel stores a view model; getViewModel only reads this field.
   */
  public EditProfileViewModel mViewModel;

  /**
   * The gender group, the text inputs and the other error text views are accepted but not stored.
   * Every argument is required and passed by position.
   */
  public AbstractEditProfileBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialButton changeCoverPhotoButton, @NonNull ImageButton changeProfileButton,
      @NonNull ImageButton closeButton, @NonNull MaterialButton saveButton,
      @NonNull ImageView avatarView, @NonNull ShapeableImageView avatarImage,
      @NonNull RadioGroup genderGroup, @NonNull TextInputLayout nameInput,
      @NonNull TextInputLayout usernameInput, @NonNull TextInputLayout bioInput,
      @NonNull MaterialTextView errorNickname, @NonNull MaterialTextView errorUsername,
      @NonNull MaterialTextView errorBio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeCoverPhotoButton = changeCoverPhotoButton;
    this.changeProfileButton = changeProfileButton;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.avatarView = avatarView;
    this.avatarImage = avatarImage;
    this.errorNickname = errorNickname;
  }

  /**
   * Implemented by the concrete binding. getViewModel reads mViewModel, so an implementation that
   * does not store the value there leaves getViewModel returning null.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @NonNull
  public static AbstractEditProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's default, so any adapters it provides apply to
    // this layout. attachToRoot decides whether the inflated root is added to root or only takes
    // layout parameters from it.
    return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_edit_profile, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  // The names the edit screen uses for the views above, after their ids (btn_close_login,
  // btn_change_profile, btn_change_cover_photo, btn_save).
  public ImageButton getBtnClose() { return closeButton; }

  public ImageButton getBtnChangeProfile() { return changeProfileButton; }

  public MaterialButton getBtnChangeCoverPhoto() { return changeCoverPhotoButton; }

  public MaterialButton getBtnSave() { return saveButton; }

  @Nullable
  public EditProfileViewModel getViewModel() { return mViewModel; }
}
