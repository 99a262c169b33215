/*
 * The component is cast to this interface to inject HashtagDetailFragment's fields.
 */
package app.hashtag.ui;

import tiktok.video.app.ui.hashtag.HashtagDetailFragment;

/**
 * Lets the generated fragment component inject the hashtag detail screen.
 */
public interface HashtagDetailFragmentInjector {
    void injectHashtagDetailFragment(HashtagDetailFragment fragment);
}
