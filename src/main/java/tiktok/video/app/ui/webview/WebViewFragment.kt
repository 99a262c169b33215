/*
 * Shows a web page whose address arrives as the url navigation argument. onCreateView inflates the
 * binding; onViewCreated wires the back image, enables JavaScript, attaches a page client and a
 * chrome client that receives this fragment, and loads the URL last so those settings apply to the
 * page. onDestroyView drops the binding.
 */
package tiktok.video.app.ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.databinding.WebPageBinding
import extensions.onClick
import webpage.BackClickHandler
import webpage.BaseWebViewFragment
import webpage.PageChromeClient
import webpage.PageWebViewClient
import webpage.WebViewFragmentArgs

class WebViewFragment : BaseWebViewFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated dereferences it with !!, so
     * it relies on running between those two.
     */
    var binding: WebPageBinding? = null

    private val navArgs by navArgs<WebViewFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WebPageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            imageView.onClick(BackClickHandler(this@WebViewFragment))
            webView.settings.javaScriptEnabled =
                true//Sets whether the WebView should enable JavaScript.
            webView.webViewClient =
                PageWebViewClient()
            webView.webChromeClient = PageChromeClient(this@WebViewFragment)
            webView.loadUrl(navArgs.url)//it will prepare and navigate to the URL to be loaded
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
