/*
 * Wraps the account deletion call as a suspending function object that returns the repository's
 * result for the stored user id.
 */
package app.settings.ui

import tiktok.video.app.ui.settings.SettingsViewModel

internal class DeleteUserRequest(
    private val viewModel: SettingsViewModel,
    private val userId: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return viewModel.userRepo.deleteAccount(userId)
    }
}
