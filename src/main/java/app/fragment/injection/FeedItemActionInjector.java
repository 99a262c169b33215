/*
 * Declares the one call that injects dependencies into a FeedItemActionFragment.
 */
package app.fragment.injection;

import tiktok.video.app.ui.video.FeedItemActionFragment;

public interface FeedItemActionInjector {
    void injectFeedItemActionFragment(FeedItemActionFragment feedActionFragment);

}
