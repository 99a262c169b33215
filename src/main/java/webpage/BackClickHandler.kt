package webpage

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.webview.WebViewFragment

/**
 * The back arrow: steps back in the page's own history first, then leaves the screen.
 */
class BackClickHandler(private val fragment: WebViewFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val webView = fragment.binding?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
