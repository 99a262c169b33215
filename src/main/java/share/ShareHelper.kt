package share

import android.app.Activity
import android.content.Context
import android.content.Intent
import deeplink.DeepLinkHelper
import tiktok.video.app.ui.core.DeepLinkType

/** Shares a user's profile through the system chooser. */
object ShareHelper {
    /**
     * Sends [shareText] (already naming the profile) as plain text, followed by the link to
     * [username]'s profile shared by [viewerUsername]; the display name is the subject. [profilePic]
     * is the profile's picture, which a plain-text share does not carry.
     */
    fun share(
        context: Context,
        displayName: String?,
        username: String?,
        viewerUsername: String?,
        profilePic: String?,
        shareText: String,
    ) {
        val link = DeepLinkHelper.create(DeepLinkType.User, username, viewerUsername.orEmpty(), null, null)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, displayName ?: username)
            putExtra(Intent.EXTRA_TEXT, if (link == null) shareText else "${shareText.trimEnd()} $link")
        }
        val chooser = Intent.createChooser(intent, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
