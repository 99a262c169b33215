/*
 * Shares a user's profile through ShareHelper, passing display name, username, picture and a
 * message; a null user makes invoke return without sharing.
 */
package profile.settings.actions

import android.content.Context
import share.ShareHelper
import tiktok.video.app.ui.profile.model.User

internal class ShareProfileUserSuspend(
    private val context: Context,
    private val user: User?
) {
    suspend fun invoke() {
        val currentUser = user ?: return
        val shareHelper = ShareHelper
        currentUser.id
        val username = currentUser.username
        val profileUsername = currentUser.username
        // The message comes from a string resource formatted with the username as its only
        // argument.
        val shareText = context.getString(2131952084, currentUser.username)
        val profilePic = currentUser.profilePic
        val displayName = currentUser.displayName
        shareHelper.share(context, displayName, username, profileUsername, profilePic, shareText)
    }
}
