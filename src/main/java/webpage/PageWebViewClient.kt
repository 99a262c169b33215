package webpage

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps every link the page opens inside this web view instead of handing it to a browser.
 */
class PageWebViewClient : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
