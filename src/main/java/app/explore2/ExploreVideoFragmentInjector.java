/*
 * Declares the injection entry point that ExploreVideoFragmentBase calls on its component.
 */
package app.explore2;

import tiktok.video.app.ui.explore.ExploreVideoFragment;

public interface ExploreVideoFragmentInjector {
    void injectExploreVideoFragment(ExploreVideoFragment fragment);
}
