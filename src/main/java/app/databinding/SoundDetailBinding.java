/*
 * Abstract base binding for the sound detail screen. It holds sixteen views as public final
 * fields, keeps the current SoundViewModel in mViewModel, and leaves setViewModel to a subclass.
 * inflate builds the binding for fragment_sound_detail with the default component. The getters at
 * the end expose some views under other names, and getIvMoreOption looks its view up in the root
 * on every call.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.sound.SoundViewModel;
import tiktok.video.app.util.view.TabbedVideoListView;

public abstract class SoundDetailBinding extends ViewDataBinding {
  public static final int version;

  /**
   * SoundDetailBindingImpl reads this field in executeBindings on each rebind.
   */
  public SoundViewModel mViewModel;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView stopImage;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TabbedVideoListView videoList;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final MaterialTextView usernameText;

  @NonNull
  public final MaterialTextView countText;

  static {
    version = 0;
  }

  public SoundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton fab, MotionLayout motionLayout, FrameLayout container,
      ImageView coverImage, ImageView avatarImage, ImageView playImage, ImageView stopImage,
      ShapeableImageView thumbnail, TabbedVideoListView videoList, LinearProgressIndicator progressBar,
      View divider, TextView nameText, MaterialTextView titleText, TextView timeText,
      MaterialTextView usernameText, MaterialTextView countText, Barrier averageHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.motionLayout = motionLayout;
    this.container = container;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.playImage = playImage;
    this.stopImage = stopImage;
    this.thumbnail = thumbnail;
    this.videoList = videoList;
    this.progressBar = progressBar;
    this.divider = divider;
    this.nameText = nameText;
    this.titleText = titleText;
    this.timeText = timeText;
    this.usernameText = usernameText;
    this.countText = countText;
  }

  public abstract void setViewModel(@Nullable SoundViewModel viewModel);

  /**
   * Uses DataBindingUtil's default component, which is null when none has been set.
   */
  public static SoundDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_sound_detail, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  // The names the fragment and its handlers use for the views above.
  public ImageView getIvPlay() { return playImage; }

  /**
   * Returns avatarImage, the view whose drawable SoundDetailBindingImpl switches according to the
   * sound's liked flag.
   */
  public ImageView getIvFav() { return avatarImage; }

  public ImageView getIvBack() { return coverImage; }

  public ExtendedFloatingActionButton getBtnCreate() { return fab; }

  public MaterialTextView getTvUsername() { return usernameText; }

  /**
   * Searches the root's view tree on every call instead of reading a field. It returns null if the
   * inflated layout has no view with that id.
   */
  public ImageView getIvMoreOption() { return getRoot().findViewById(tiktok.video.app.R.id.iv_more_option); }
}
