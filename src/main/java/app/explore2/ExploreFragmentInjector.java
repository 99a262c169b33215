/*
 * Declares the injection entry point that ExploreFragmentBase calls on its component.
 */
package app.explore2;

import tiktok.video.app.ui.explore.ExploreFragment;

public interface ExploreFragmentInjector {
    void injectExploreFragment(ExploreFragment fragment);
}
