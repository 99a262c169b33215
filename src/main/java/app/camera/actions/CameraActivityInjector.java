/*
 * Entry point that Hilt's activity component is cast to so it can inject the camera activity.
 */
package app.camera.actions;

import tiktok.video.app.ui.camera.CameraActivity;

public interface CameraActivityInjector {
  void inject(CameraActivity cameraActivity);
}
