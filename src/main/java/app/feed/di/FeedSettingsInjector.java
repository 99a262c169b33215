/*
 * Injection hook that HiltFeedSettingsSheet.inject calls to fill a FeedSettingsFragment.
 */
package app.feed.di;

public interface FeedSettingsInjector {
	public abstract void injectFeedSettings(tiktok.video.app.ui.feed.FeedSettingsFragment fragment);
}
