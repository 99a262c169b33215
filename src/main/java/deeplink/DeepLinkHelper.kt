/*
 * Builds share links: link makes the path and the optional uniqueId parameter, and create adds the
 * preview's title and description. Only the id part is encoded, so type.value and the host must
 * already be valid text for a uri.
 */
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
        // A null or blank id stops here before any parameter is added.
        val builder = link(HOST, type, id, accountName) ?: return null
        // Absent text adds no parameter, rather than an empty one.
        title?.let { builder.appendQueryParameter("title", it) }
        description?.let { builder.appendQueryParameter("description", it) }
        return builder.build()
    }

    /**
     * The link to [type]'s screen for [target] on [host]; the sharer's [uniqueId] rides along as a
     * query parameter. Null without a target.
     */
    fun link(host: String, type: DeepLinkType, target: String?, uniqueId: String?): Uri.Builder? {
        // A target of only spaces counts as no target.
        val path = target?.takeIf { it.isNotBlank() } ?: return null
        // Trailing slashes are trimmed from the host, and then the parts are joined without a
        // separator, so type.value must begin and end with its own slashes. With host "h/", a
        // value of "/v/" and target "a b", the link is "h/v/a%20b". Uri.encode also turns a slash
        // in the target into %2F, which keeps the target a single segment.
        val builder = Uri.parse(host.trimEnd('/') + type.value + Uri.encode(path)).buildUpon()
        // An empty name leaves the parameter out entirely.
        if (!uniqueId.isNullOrEmpty()) builder.appendQueryParameter("uniqueId", uniqueId)
        return builder
    }

    /** The link to [type]'s screen for [id], shared by [username]; [title] names the app. */
    fun buildLink(type: DeepLinkType, id: String?, username: String, title: String?): Uri? =
        create(type, id, username, title, null)
}
