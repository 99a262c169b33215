/*
 * Injection hook that HiltFeedLanguagesFragment.inject calls to fill a FeedLanguagesFragment.
 */
package app.feed.di;

import tiktok.video.app.ui.feed.FeedLanguagesFragment;

public interface FeedLanguagesInjector {
	void injectFeedLanguages(FeedLanguagesFragment fragment);
}
