/*
 * Starts the full-screen video fragment's postponed enter transition just before its views are
 * next drawn.
 */
package app.camera.actions;

import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import tiktok.video.app.ui.camera.FullScreenVideoFragment;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final FullScreenVideoFragment fragment;

  @Override
  public final boolean onPreDraw() {
      Fragment fragment = this.fragment;
      fragment.startPostponedEnterTransition();
      // Returning true lets that frame draw instead of cancelling it.
      return true;
  }

  public PreDrawListener(FullScreenVideoFragment fullScreenVideoFragment) {
      this.fragment = fullScreenVideoFragment;
  }
}
