/*
 * Holds the video edit screen's views: toolbar buttons, three scrolling tracks with toggle rows
 * and timelines, sliders, time labels, a progress dialog and the preview container. The
 * constructor stores the views under two sets of names, the track-oriented fields and the
 * panel-oriented fields the edit screen uses, so many fields share one object. inflate creates
 * VideoEditBinding2 directly from fragment_video_edit with a null component, and setViewModel,
 * left abstract here, fills the bindable viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.camera.VideoEditViewModel;
import tiktok.video.app.util.view.videosdk.ProcessProgressDialog;
import tiktok.video.app.util.view.videosdk.TCHorizontalScrollView;
import tiktok.video.app.util.view.videosdk.timeline.TimeLineView;

public abstract class VideoEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ImageButton undoButton;

  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TCHorizontalScrollView videoTrackScroll;

  @NonNull
  public final TCHorizontalScrollView audioTrackScroll;

  @NonNull
  public final TCHorizontalScrollView effectTrackScroll;

  /**
   * The ToggleButtonsBinding fields are nested bindings, not views; their own views are reached
   * through them.
   */
  @NonNull
  public final ToggleButtonsBinding videoTrackHolder;

  @NonNull
  public final ToggleButtonsBinding audioTrackHolder;

  @NonNull
  public final ToggleButtonsBinding effectTrackHolder;

  @NonNull
  public final ProcessProgressDialog progressDialog;

  @NonNull
  public final RangeSlider trimSlider;

  @NonNull
  public final Slider volumeSlider;

  @NonNull
  public final Slider speedSlider;

  @NonNull
  public final TimeLineView videoTimeline;

  @NonNull
  public final TimeLineView audioTimeline;

  @NonNull
  public final TimeLineView effectTimeline;

  @NonNull
  public final MaterialTextView videoDurationText;

  @NonNull
  public final MaterialTextView audioDurationText;

  @NonNull
  public final MaterialTextView effectDurationText;

  @NonNull
  public final MaterialTextView startTimeText;

  @NonNull
  public final MaterialTextView endTimeText;

  @NonNull
  public final MaterialTextView currentTimeText;

  @NonNull
  public final MaterialTextView totalTimeText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final FrameLayout previewContainer;

  @Bindable
  public VideoEditViewModel viewModel;

  /* The edit screen names the views by what they do: its three panels (effect, speed, filter)
   * each with a choice row, a timeline and an action bar, the panel buttons and the sound's. */
  @NonNull
  public final ToggleButtonsBinding lVideoEffect;

  @NonNull
  public final ToggleButtonsBinding lVideoSpeed;

  @NonNull
  public final ToggleButtonsBinding lVideoFilter;

  @NonNull
  public final TimeLineView timelineVideoEffect;

  @NonNull
  public final TimeLineView timelineVideoSpeed;

  @NonNull
  public final TimeLineView timelineVideoFilter;

  @NonNull
  public final TimeLineView videoProgressView;

  @NonNull
  public final MaterialTextView tvSound;

  @NonNull
  public final MaterialTextView tvEffect;

  @NonNull
  public final MaterialTextView tvSpeed;

  @NonNull
  public final MaterialTextView tvFilter;

  @NonNull
  public final MaterialTextView tvSticker;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView selectedDurationText;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageButton btnSoundCancel;

  @NonNull
  public final ImageButton btnDeleteBgmSound;

  @NonNull
  public final ImageButton btnReplaceSound;

  /**
   * The parameter list follows the argument order the implementation passes, not the field order,
   * so reordering it shifts views into different fields.
   */
  public VideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, MaterialButton saveButton, ImageButton undoButton,
      ImageButton redoButton, ConstraintLayout toolbarLayout,
      TCHorizontalScrollView videoTrackScroll, TCHorizontalScrollView audioTrackScroll,
      TCHorizontalScrollView effectTrackScroll, ImageView videoTrackIcon,
      ToggleButtonsBinding videoTrackHolder, ToggleButtonsBinding audioTrackHolder,
      ToggleButtonsBinding effectTrackHolder, ProcessProgressDialog progressDialog,
      RangeSlider trimSlider, Slider volumeSlider, Slider speedSlider, TimeLineView videoTimeline,
      TimeLineView audioTimeline, TimeLineView effectTimeline, MaterialTextView videoTrackLabel,
      MaterialTextView audioTrackLabel, MaterialTextView totalDuration,
      MaterialTextView trimInfoText, MaterialTextView effectDurationText,
      MaterialTextView trimStartText, MaterialTextView trimEndText, MaterialTextView trimDurationText,
      MaterialTextView volumeText, MaterialTextView speedText, FrameLayout previewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.toolbarLayout = toolbarLayout;
    this.videoTrackScroll = videoTrackScroll;
    this.audioTrackScroll = audioTrackScroll;
    this.effectTrackScroll = effectTrackScroll;
    this.videoTrackHolder = videoTrackHolder;
    this.audioTrackHolder = audioTrackHolder;
    this.effectTrackHolder = effectTrackHolder;
    this.progressDialog = progressDialog;
    this.trimSlider = trimSlider;
    this.volumeSlider = volumeSlider;
    this.speedSlider = speedSlider;
    this.videoTimeline = videoTimeline;
    this.audioTimeline = audioTimeline;
    this.effectTimeline = effectTimeline;
    // videoTrackLabel feeds videoDurationText here and tvEffect below, and audioTrackLabel feeds
    // audioDurationText and tvFilter.
    this.videoDurationText = videoTrackLabel;
    this.audioDurationText = audioTrackLabel;
    this.effectDurationText = effectDurationText;
    this.startTimeText = trimStartText;
    this.endTimeText = trimEndText;
    // The names do not match the views: currentTimeText takes trimDurationText, totalTimeText
    // takes volumeText, and hintText takes speedText.
    this.currentTimeText = trimDurationText;
    this.totalTimeText = volumeText;
    this.hintText = speedText;
    this.previewContainer = previewContainer;
    // The panels cross over: the speed panel is the effect track holder and the filter panel is
    // the audio track holder, and the timelines below follow the same pairing.
    this.lVideoEffect = videoTrackHolder;
    this.lVideoSpeed = effectTrackHolder;
    this.lVideoFilter = audioTrackHolder;
    this.timelineVideoEffect = videoTimeline;
    this.timelineVideoSpeed = effectTimeline;
    this.timelineVideoFilter = audioTimeline;
    // videoProgressView and timelineVideoEffect are both videoTimeline, so any change made through
    // one name is seen through the other.
    this.videoProgressView = videoTimeline;
    // These text aliases repeat earlier fields: tvSound is effectDurationText, tvSticker is
    // totalTimeText, and tvSubtitle is hintText.
    this.tvSound = effectDurationText;
    this.tvEffect = videoTrackLabel;
    this.tvSpeed = trimEndText;
    this.tvFilter = audioTrackLabel;
    this.tvSticker = volumeText;
    this.tvSubtitle = speedText;
    // selectedDurationText and currentTimeText refer to one view.
    this.selectedDurationText = trimDurationText;
    // The sound buttons reuse the toolbar buttons: btnDone is saveButton, btnSoundCancel is
    // redoButton, btnDeleteBgmSound is backButton and btnReplaceSound is undoButton. A click
    // listener set through either name replaces the one set through the other, because an Android
    // view holds only one click listener.
    this.btnDone = saveButton;
    this.btnSoundCancel = redoButton;
    this.btnDeleteBgmSound = backButton;
    this.btnReplaceSound = undoButton;
  }

  public static VideoEditBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Builds VideoEditBinding2 directly with a null DataBindingComponent rather than through the
    // library's layout lookup.
    return new VideoEditBinding2(null,
        inflater.inflate(tiktok.video.app.R.layout.fragment_video_edit, root, attachToRoot));
  }

  public abstract void setViewModel(@Nullable VideoEditViewModel viewModel);
}
