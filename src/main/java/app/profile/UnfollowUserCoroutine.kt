/*
 * Unfollows userId, then marks a loaded user as not followed and drops one follower, clamped so 0
 * stays 0; returns null if no user is loaded.
 */
package app.profile

import tiktok.video.app.ui.profile.ProfileViewModel

class UnfollowUserCoroutine(
    private val model: ProfileViewModel,
    private val userId: Int,
) {
    suspend operator fun invoke(): Unit? {
        model.userRepository.unfollowUser(userId)
        return model.userState.value?.let { user ->
            model.updateUser(user.copy(following = false, followersCount = ((model.userState.value?.followersCount
                ?: 0L) - 1L).coerceAtLeast(0L)))
        }
    }
}
