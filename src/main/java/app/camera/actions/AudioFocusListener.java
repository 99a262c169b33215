/*
 * Pauses the capture fragment's recording on audio focus changes; an exception from pausing is
 * printed instead of leaving the callback.
 */
package app.camera.actions;

import android.media.AudioManager;

import tiktok.video.app.ui.camera.CameraCaptureFragment;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  public final CameraCaptureFragment fragment;

  @Override
  public final void onAudioFocusChange(int focusChange) {
      CameraCaptureFragment fragment = this.fragment;
      // Any change other than regaining focus pauses the recording
      if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
          // Catching here keeps a failed pause from propagating into the audio system's callback.
          try {
              fragment.pauseRecording();
          } catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  public AudioFocusListener(CameraCaptureFragment cameraCaptureFragment) {
      this.fragment = cameraCaptureFragment;
  }
}
