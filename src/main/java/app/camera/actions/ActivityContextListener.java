/*
 * Runs the camera activity's one-time dependency injection once its context becomes available,
 * using the generated component as the activity injector.
 */
package app.camera.actions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import tiktok.video.app.ui.camera.CameraActivity;

public class ActivityContextListener implements OnContextAvailableListener {
  public final BaseCameraActivity activity;
  public ActivityContextListener(BaseCameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    BaseCameraActivity activity = this.activity;
    // The flag is set before injecting, so a repeated callback skips the injection.
    if (!activity.injected) {
      activity.injected = true;
      ((CameraActivityInjector) activity.generatedComponent()).inject((CameraActivity) activity);
    }
  }
}
