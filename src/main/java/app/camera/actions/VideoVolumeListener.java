/*
 * Sends the video volume slider's value to the editor as the video's volume, ignoring changes
 * while no editor exists.
 */
package app.camera.actions;

import com.google.android.material.slider.Slider;
import com.tencent.ugc.TXVideoEditer;

import tiktok.video.app.ui.camera.VideoEditFragment;

public final class VideoVolumeListener implements Slider.OnChangeListener {
  public final VideoEditFragment fragment;

  @Override
  public final void onValueChange(Slider slider, float value, boolean fromUser) {
      VideoEditFragment fragment = this.fragment;
      TXVideoEditer editer = fragment.getViewModel().videoEditer;
      if (editer != null) {
          // Scaled by 1/100, so a slider value of 80 becomes 0.8.
          editer.setVideoVolume(value / 100);
      }
  }

  public VideoVolumeListener(VideoEditFragment videoEditFragment) {
      this.fragment = videoEditFragment;
  }
}
