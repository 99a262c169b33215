/*
 * Follows userId through the repository, then marks a loaded user as followed with one more
 * follower, so a missing count becomes 1; returns null if no user is loaded.
 */
package app.profile

import tiktok.video.app.ui.profile.ProfileViewModel

class FollowUserCoroutine(
    private val model: ProfileViewModel,
    private val userId: Int,
) {
    suspend operator fun invoke(): Unit? {
        model.userRepository.followUser(userId)
        return model.userState.value?.let { user ->
            model.updateUser(user.copy(following = true, followersCount = (model.userState.value?.followersCount
                ?: 0L) + 1L))
        }
    }
}
