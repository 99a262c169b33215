package webpage;

import tiktok.video.app.ui.webview.WebViewFragment;

/**
 * Called once from BaseWebViewFragment.inject with the fragment component.
 */
public interface WebViewFragmentInjector {
    void injectWebViewFragment(WebViewFragment webViewFragment);
}
