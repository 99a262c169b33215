/*
 * HashtagListFragmentBase casts the component to this interface to inject HashtagListFragment's
 * fields.
 */
package app.hashtag.ui;

import tiktok.video.app.ui.hashtag.HashtagListFragment;

/**
 * Lets the generated fragment component inject the hashtag list.
 */
public interface HashtagFragmentInjector {
    void injectHashtagListFragment(HashtagListFragment fragment);
}
