/*
 * The video list base casts its component to this type before it injects VideoListFragment.
 */
package app.wallet;

import app.video.list.VideoListFragment;

/**
 * Lets the generated fragment component inject the feed's video pager (its player cache).
 */
public interface WalletFragmentInjector {
    void injectVideoPreviewFragment(VideoListFragment fragment);
}
