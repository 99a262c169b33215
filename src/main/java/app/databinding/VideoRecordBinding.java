/*
 * Holds the recording screen's views: the video view, record and clip buttons, side tool buttons,
 * five radio buttons with their group, effect panels, a segmented progress bar and a processing
 * dialog. Each stored view keeps its parameter's name as its field name, with no aliasing between
 * fields. inflate creates CameraCaptureBinding directly from fragment_camera_capture, and
 * setViewModel, left abstract, writes the bindable viewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import tiktok.video.app.R;
import tiktok.video.app.ui.camera.CameraCaptureViewModel;
import tiktok.video.app.util.view.videosdk.BeautyPanel;
import tiktok.video.app.util.view.videosdk.ProcessProgressDialog;
import tiktok.video.app.util.view.videosdk.RecordButton;
import tiktok.video.app.util.view.videosdk.SoundEffectsPanel;
import tiktok.video.app.util.view.videosdk.segmentProgress.SegmentedProgressBar;

public abstract class VideoRecordBinding extends ViewDataBinding {
  @NonNull
  public final BeautyPanel beautyPanel;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ImageButton deleteClipButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ImageButton voiceEffectsButton;

  @NonNull
  public final ImageButton speedButton;

  @NonNull
  public final ImageButton timerButton;

  @NonNull
  public final ImageButton flipButton;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final SegmentedProgressBar progressBar;

  @NonNull
  public final ProcessProgressDialog processDialog;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SoundEffectsPanel soundEffectsPanel;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TXCloudVideoView cloudVideoView;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final View dividerView;

  @Bindable
  protected CameraCaptureViewModel viewModel;

  /**
   * Arguments arrive in the order the concrete subclass passes them. Swapping two of the same
   * type, such as two ImageButtons, still compiles but binds the wrong view.
   */
  public VideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, BeautyPanel beautyPanel, MaterialButton confirmButton,
      ImageButton deleteClipButton, ImageButton closeButton, ImageButton nextButton,
      RecordButton recordButton, ImageButton filterButton, ImageButton voiceEffectsButton,
      ImageButton speedButton, ImageButton timerButton, ImageButton flipButton,
      ImageButton flashButton, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, Guideline guideline5, SegmentedProgressBar progressBar,
      ProcessProgressDialog processDialog, RadioButton radioButton1, RadioButton radioButton2,
      RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5,
      RadioGroup radioGroup, SoundEffectsPanel soundEffectsPanel, MaterialTextView titleText,
      TXCloudVideoView cloudVideoView, ShapeableImageView thumbnailImage, LinearLayout uploadLayout,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beautyPanel = beautyPanel;
    this.confirmButton = confirmButton;
    this.deleteClipButton = deleteClipButton;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.recordButton = recordButton;
    this.filterButton = filterButton;
    this.voiceEffectsButton = voiceEffectsButton;
    this.speedButton = speedButton;
    this.timerButton = timerButton;
    this.flipButton = flipButton;
    this.flashButton = flashButton;
    this.progressBar = progressBar;
    this.processDialog = processDialog;
    // The five radio buttons keep their numbered names, so their numbering is fixed by the order
    // of the constructor arguments.
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioGroup = radioGroup;
    this.soundEffectsPanel = soundEffectsPanel;
    this.titleText = titleText;
    this.cloudVideoView = cloudVideoView;
    this.thumbnailImage = thumbnailImage;
    this.uploadLayout = uploadLayout;
    this.dividerView = dividerView;
  }

  /**
   * Abstract here; the concrete binding decides how the model is stored and rebound.
   */
  public abstract void setViewModel(@Nullable CameraCaptureViewModel viewModel);

  /** Inflates fragment_camera_capture and binds it. */
  @NonNull
  public static VideoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes a null DataBindingComponent; the returned CameraCaptureBinding is the concrete type
    // behind this abstract class.
    return new CameraCaptureBinding(null,
        inflater.inflate(R.layout.fragment_camera_capture, root, attachToRoot));
  }
}
