/*
 * Component hook for injecting a HashtagVideoListContainerFragment.
 */
package app.fragment.injection;

import tiktok.video.app.ui.video.HashtagVideoListContainerFragment;

public interface HashtagVideoListInjector {
    void injectHashtagVideoList(HashtagVideoListContainerFragment fragment);
}
