/*
 * Injection hook that HiltFeedFragment.inject calls to fill a FeedFragment instance.
 */
package app.feed.di;

public interface FeedFragmentInjector {
	public abstract void injectFeedFragment(tiktok.video.app.ui.feed.FeedFragment fragment);
}
