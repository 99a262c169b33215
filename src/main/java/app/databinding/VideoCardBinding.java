package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import tiktok.video.app.ui.video.model.Video;

/**
 * Base for a video card in a grid; the subclass binds the Video to the views.
 */
public abstract class VideoCardBinding extends ViewDataBinding {
  public static final int NONE;

  /**
   * Set through setVideo; it may be null.
   */
  public Video video;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  static {
    NONE = 0;
  }

  /**
   * The root ConstraintLayout argument is not kept as a field here.
   */
  public VideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnail, ConstraintLayout root, MaterialCardView cardView,
      AppCompatImageView likeIcon, AppCompatImageView playIcon, AppCompatImageView moreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.cardView = cardView;
    this.likeIcon = likeIcon;
    this.playIcon = playIcon;
    this.moreIcon = moreIcon;
  }

  /**
   * Stores the video (null allowed) and schedules a rebind in the subclass.
   */
  public abstract void setVideo(@Nullable Video video);
}
