/*
 * Injection hook that HiltFeedCategoriesFragment.inject calls to fill a FeedCategoriesFragment.
 */
package app.feed.di;

import tiktok.video.app.ui.feed.FeedCategoriesFragment;

public interface FeedCategoriesInjector {
	void injectFeedCategories(FeedCategoriesFragment fragment);
}
