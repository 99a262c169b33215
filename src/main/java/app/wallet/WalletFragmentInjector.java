package app.wallet;

import videopreview.VideoPreviewFragment;

/**
 * Lets the generated fragment component inject the video preview.
 */
public interface WalletFragmentInjector {
    void injectVideoPreviewFragment(VideoPreviewFragment fragment);
}
