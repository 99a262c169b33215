/*
 * Turns a content type, its id or hashtag, and the sharer's id into a Uri that DeepLinkHelper
 * builds on the given host.
 */
package sharing

import android.net.Uri
import deeplink.DeepLinkHelper
import tiktok.video.app.ui.core.DeepLinkType

/** Builds the links the app shares, in the form DeepLinkNavigator opens. */
object ShareLinkHelper {
    /**
     * The link to [type]'s screen on the app's link host [referrer]: the hashtag's name, else [id],
     * after the type's path; the sharer's [uniqueId] rides along as a query parameter. Null when
     * there is no host or nothing to point at.
     */
    fun buildShareUri(
        type: DeepLinkType,
        id: String?,
        hashtag: String? = null,
        uniqueId: String? = null,
        referrer: String? = null
    ): Uri? {
        // A null, empty or whitespace-only host returns null before any link is built.
        val host = referrer?.takeIf { it.isNotBlank() } ?: return null
        // A non-null hashtag wins over the id: hashtag "dance" with id "42" links to "dance". A
        // null builder from DeepLinkHelper also gives null.
        return DeepLinkHelper.link(host, type, hashtag ?: id, uniqueId)?.build()
    }
}
