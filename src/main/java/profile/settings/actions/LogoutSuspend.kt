/*
 * Logs out by clearing the stored user through the view model's user repository.
 */
package profile.settings.actions

import tiktok.video.app.ui.profile.settings.ProfileSettingsViewModel

internal class LogoutSuspend(private val viewModel: ProfileSettingsViewModel) {
    suspend fun invoke() {
        viewModel.userRepository.clearUser()
    }
}
