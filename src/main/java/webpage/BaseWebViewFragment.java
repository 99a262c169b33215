package webpage;

import tiktok.video.app.ui.webview.WebViewFragment;

/**
 * Base for WebViewFragment: wraps the context and inflater for Hilt and injects once on attach.
 */
public abstract class BaseWebViewFragment extends app.hilt.HiltFragment {
    @Override
    public void inject(Object component) {
        ((WebViewFragmentInjector) component).injectWebViewFragment((WebViewFragment) this);
    }
}
