/*
 * The fragment component implements this to fill a ShareVideoFragment's injected members.
 */
package app.share;

import tiktok.video.app.ui.share.ShareVideoFragment;

/**
 * Lets the generated fragment component inject the share sheet.
 */
public interface ShareFragmentInjector {
    void injectShareVideoFragment(ShareVideoFragment fragment);
}
