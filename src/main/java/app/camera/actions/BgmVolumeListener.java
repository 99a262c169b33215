/*
 * Applies the volume slider to the background music in the video editor, doing nothing when no
 * music path is set or the editor is missing.
 */
package app.camera.actions;

import com.google.android.material.slider.Slider;
import com.tencent.ugc.TXVideoEditer;

import tiktok.video.app.ui.camera.VideoEditFragment;

public final class BgmVolumeListener implements Slider.OnChangeListener {
  public final VideoEditFragment fragment;

  @Override
  public final void onValueChange(Slider slider, float value, boolean fromUser) {
      VideoEditFragment fragment = this.fragment;
      String bgmPath = fragment.getViewModel().bgmPath;
      // Only applies when background music is set
      if (!(bgmPath == null || bgmPath.length() == 0)) {
          TXVideoEditer editer = fragment.getViewModel().videoEditer;
          if (editer != null) {
              // The slider value is scaled down by 100, so 50 becomes a volume of 0.5.
              editer.setBGMVolume(value / 100);
          }
      }
  }

  public BgmVolumeListener(VideoEditFragment videoEditFragment) {
      this.fragment = videoEditFragment;
  }
}
