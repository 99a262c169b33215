/*
 * Asks the repository to unblock the given user id; it returns nothing and reports no result
 * itself.
 */
package app.blockedusers

import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserViewModel

class UnblockUserCoroutine(
    private val viewModel: ListBlockedUserViewModel,
    private val userId: Int
) {
    suspend operator fun invoke() {
        viewModel.userRepo.unblockUser(userId)
    }
}
