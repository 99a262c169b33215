package app.fragment.injection;

import tiktok.video.app.ui.video.DeeplinkVideoListContainerFragment;

/**
 * Component hook for injecting a DeeplinkVideoListContainerFragment.
 */
public interface DeeplinkVideoListInjector {
    void injectDeeplinkVideoList(DeeplinkVideoListContainerFragment fragment);
}
