package profile.settings.actions

import android.content.Context
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.profile.settings.ProfileSettingsViewModel

internal class ShareProfileSuspend(
    private val viewModel: ProfileSettingsViewModel,
    private val context: Context
) {
    suspend fun invoke() {
        // collectLatest runs again on every user emission, so each later change can trigger
        // another share.
        viewModel.userRepository.getUserFlow().collectLatest { user ->
            ShareProfileUserSuspend(context, user).invoke()
        }
    }
}
