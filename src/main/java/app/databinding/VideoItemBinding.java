/*
 * Declares the views of a video item layout and a slot for its VideoItemViewModel, and a subclass
 * supplies setViewModel and the binding logic. The constructor receives the views in a fixed
 * parameter order and stores a subset of them in public final fields. A subclass must pass the
 * views in exactly that order, because many parameters share a type (several ImageView and
 * TextView arguments), so a swap would still compile and would put views in the wrong fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.video.VideoItemViewModel;
import tiktok.video.app.util.view.ExpandableTextView;

public abstract class VideoItemBinding extends ViewDataBinding {
  public static final int NONE;

  /**
   * Public and non-final, so outside code can read or overwrite it directly, and a direct
   * assignment does not trigger a rebind.
   */
  public VideoItemViewModel viewModel;

  /**
   * Comes from the constructor's root argument and is separate from the _root view given to the
   * superclass, which is the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView musicTitle;

  @NonNull
  public final TextView hashtagText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View overlay;

  static {
    NONE = 0;
  }

  public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier iconsBarrier, Barrier likesBarrier, ConstraintLayout root, FrameLayout frame,
      AppCompatImageView avatar, ImageView likeIcon, ImageView shareIcon, ImageView commentIcon,
      ImageView musicIcon, ImageView followIcon, ImageView followImageView, ImageView moreIcon,
      ShapeableImageView coverImage, ImageView muteIcon, ImageView imageView2,
      LinearLayout infoLayout, LinearLayout moreInfoLayout,
      LinearProgressIndicator progressIndicator, ProgressBar progressBar, PlayerView player,
      ScrollView scrollView, View divider, TextView authorName, ExpandableTextView description,
      TextView likeCount, TextView commentCount, ShapeableImageView avatarImage,
      MaterialTextView textView2, TextView shareCount, TextView musicTitle, TextView hashtagText,
      TextView durationText, TextView labelText, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.frame = frame;
    this.avatar = avatar;
    this.likeIcon = likeIcon;
    this.shareIcon = shareIcon;
    this.commentIcon = commentIcon;
    this.musicIcon = musicIcon;
    this.followIcon = followIcon;
    this.moreIcon = moreIcon;
    this.coverImage = coverImage;
    this.muteIcon = muteIcon;
    this.infoLayout = infoLayout;
    // progress receives the LinearProgressIndicator argument and not the ProgressBar argument.
    this.progress = progressIndicator;
    this.player = player;
    this.divider = divider;
    this.authorName = authorName;
    this.description = description;
    this.likeCount = likeCount;
    this.commentCount = commentCount;
    this.avatarImage = avatarImage;
    this.shareCount = shareCount;
    this.musicTitle = musicTitle;
    this.hashtagText = hashtagText;
    this.durationText = durationText;
    this.overlay = overlay;
  }

  /**
   * Abstract, so each concrete subclass decides how the view model is stored and which views are
   * rebound.
   */
  public abstract void setViewModel(@Nullable VideoItemViewModel viewModel);
}
