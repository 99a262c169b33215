/*
 * Moves the web view's one navigation argument, the page URL, in and out of a Bundle under the key
 * "url". fromBundle throws IllegalArgumentException when that key is absent or holds null.
 */
package webpage

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The web view's navigation argument: the page to load.
 */
data class WebViewFragmentArgs(val url: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
            require(bundle.containsKey("url")) { "Required argument \"url\" is missing and does not have an android:defaultValue" }
            val url = requireNotNull(bundle.getString("url")) { "Argument \"url\" is marked as non-null but was passed a null value." }
            return WebViewFragmentArgs(url)
        }
    }
}
