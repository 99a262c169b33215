package profile.settings.actions

import android.content.Context
import kotlinx.coroutines.flow.first
import tiktok.video.app.ui.profile.settings.ProfileSettingsViewModel

internal class ShareProfileSuspend(
    private val viewModel: ProfileSettingsViewModel,
    private val context: Context
) {
    suspend fun invoke() {
        // Takes only the current user, so each call shares exactly once.
        val user = viewModel.userRepository.getUserFlow().first()
        ShareProfileUserSuspend(context, user).invoke()
    }
}
