/*
 * Declares the one call that injects dependencies into a UserVideoListContainerFragment.
 */
package app.fragment.injection;

import tiktok.video.app.ui.video.UserVideoListContainerFragment;

public interface UserVideoListInjector {
    void injectUserVideoListContainerFragment(UserVideoListContainerFragment userVideoListContainerFragment);
}
