/*
 * Builds a plain-text ACTION_SEND intent and shows it through the system chooser, so the user
 * picks which app receives the profile text.
 */
package share

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Shares a user's profile through the system chooser. */
object ShareHelper {
    /**
     * Sends [shareText] (already naming the profile) as plain text; the display name is the
     * subject. [viewerUsername] and [profilePic] are the sharer and the profile's picture, which a
     * plain-text share does not carry.
     */
    fun share(
        context: Context,
        displayName: String?,
        username: String?,
        viewerUsername: String?,
        profilePic: String?,
        shareText: String,
    ) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // The subject falls back to the username when there is no display name; when both are
            // null, the subject extra is null.
            putExtra(Intent.EXTRA_SUBJECT, displayName ?: username)
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        val chooser = Intent.createChooser(intent, null)
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
