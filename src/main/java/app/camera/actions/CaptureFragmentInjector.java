/*
 * Entry point that the fragment component is cast to so it can inject the capture fragment.
 */
package app.camera.actions;

import tiktok.video.app.ui.camera.CameraCaptureFragment;

public interface CaptureFragmentInjector {
  void inject(CameraCaptureFragment cameraCaptureFragment);
}
