/*
 * Holds the views and the Video slot of a video thumbnail card, and a subclass supplies setVideo.
 * inflate builds a VideoStatsBinding over a freshly inflated item_video_thumb layout, and the
 * getters return the stored views and video.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import tiktok.video.app.R;
import tiktok.video.app.ui.video.model.Video;

public abstract class VideoCardBinding extends ViewDataBinding {
  public static final int NONE;

  /**
   * Protected, so subclasses and classes in this package can assign it, and getVideo returns
   * whatever value was last stored.
   */
  protected Video video;

  @NonNull
  public final AppCompatImageView moreOptionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView thumbImage;

  static {
    NONE = 0;
  }

  public VideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView moreOptionButton, ConstraintLayout root, MaterialCardView cardView,
      AppCompatImageView likeIcon, AppCompatImageView playIcon, AppCompatImageView thumbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreOptionButton = moreOptionButton;
    this.cardView = cardView;
    this.likeIcon = likeIcon;
    this.playIcon = playIcon;
    this.thumbImage = thumbImage;
  }

  public abstract void setVideo(@Nullable Video video);

  /** The private-video badge (slot 5, id iv_play). */
  public AppCompatImageView getIvPrivate() {
    return playIcon;
  }

  /** The more-options button (slot 6, id card_thumbnail). */
  public AppCompatImageView getBtnMoreOption() {
    return moreOptionButton;
  }

  public static VideoCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Builds the binding directly over the inflated view, not through DataBindingUtil, and passes
    // a null binding component. The result is typed as VideoCardBinding, so callers see only this
    // class's members.
    return new VideoStatsBinding(null, inflater.inflate(R.layout.item_video_thumb, parent, attachToParent));
  }

  /** Read by the adapters as a property, so that their writes go through the setter and rebind. */
  public Video getVideo() {
    return video;
  }
}
