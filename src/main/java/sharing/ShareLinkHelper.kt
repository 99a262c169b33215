package sharing

import android.net.Uri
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
        val host = referrer?.takeIf { it.isNotBlank() } ?: return null
        val target = (hashtag ?: id)?.takeIf { it.isNotBlank() } ?: return null
        val builder = Uri.parse(host.trimEnd('/') + type.value + Uri.encode(target)).buildUpon()
        if (!uniqueId.isNullOrEmpty()) builder.appendQueryParameter("uniqueId", uniqueId)
        return builder.build()
    }
}
