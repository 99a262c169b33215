package webpage

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import tiktok.video.app.ui.webview.WebViewFragment

/**
 * Shows the loading progress, and the page's title once it is known.
 */
class PageChromeClient(private val fragment: WebViewFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        val progressBar = fragment.binding?.progressBar ?: return
        progressBar.progress = newProgress
        progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        fragment.binding?.messageText?.text = title
    }
}
