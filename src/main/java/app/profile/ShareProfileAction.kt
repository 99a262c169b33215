/*
 * Shares the given user's profile by passing its names, picture and a formatted share text to
 * ShareHelper, along with the signed-in user's username.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import share.ShareHelper
import tiktok.video.app.R
import tiktok.video.app.ui.profile.ProfileFragment
import tiktok.video.app.ui.profile.model.User

class ShareProfileAction(
    private val fragment: ProfileFragment,
    private val user: User,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs as a suspend function of a scope, which it ignores.
     */
    override suspend fun invoke(scope: CoroutineScope) = share()

    suspend fun share() {
        val context = fragment.requireContext()
        ShareHelper.share(
            context,
            user.displayName,
            user.username,
            fragment.viewModel.userRepository.getCurrentUser()?.username.orEmpty(),
            user.profilePic,
            fragment.getString(R.string.mj_share_profile, user.displayName, user.username, ""),
        )
    }
}
