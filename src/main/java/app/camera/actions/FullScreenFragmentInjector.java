/*
 * Entry point for injecting the full-screen video fragment from its component.
 */
package app.camera.actions;

import tiktok.video.app.ui.camera.FullScreenVideoFragment;

public interface FullScreenFragmentInjector {
  void inject(FullScreenVideoFragment fullScreenVideoFragment);
}
