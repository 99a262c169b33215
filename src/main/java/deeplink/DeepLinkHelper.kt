package deeplink

import android.net.Uri
import tiktok.video.app.ui.core.DeepLinkType

/** Builds the links the app shares, in the form DeepLinkNavigator opens. */
object DeepLinkHelper {
    /** The app's link host; a link's path names the screen ([DeepLinkType.value]) and its id. */
    const val HOST = "https://share.backend.example"

    /**
     * The link to [type]'s screen for [id]; the sharer's [accountName] rides along as a query
     * parameter, and [title] and [description] describe the link for a preview. Null without an id.
     */
    fun create(
        type: DeepLinkType,
        id: String?,
        accountName: String,
        title: String?,
        description: String?
    ): Uri? {
        val target = id?.takeIf { it.isNotBlank() } ?: return null
        val builder = Uri.parse(HOST + type.value + Uri.encode(target)).buildUpon()
        if (accountName.isNotEmpty()) builder.appendQueryParameter("uniqueId", accountName)
        title?.let { builder.appendQueryParameter("title", it) }
        description?.let { builder.appendQueryParameter("description", it) }
        return builder.build()
    }

    /** The link to [type]'s screen for [id], shared by [username]; [title] names the app. */
    fun buildLink(type: DeepLinkType, id: String?, username: String, title: String?): Uri? =
        create(type, id, username, title, null)
}
