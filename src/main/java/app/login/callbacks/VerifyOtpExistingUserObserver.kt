package app.login.callbacks

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.R
import tiktok.video.app.ui.login.VerifyOtpFragment
import tiktok.video.app.ui.profile.model.User

/**
 * Observer for the existing-user check: logs an existing user in, else navigates on from the OTP screen.
 */
internal suspend fun VerifyOtpExistingUserObserver(userFlow: Flow<User?>, fragment: VerifyOtpFragment) {
    // collectLatest cancels handling of an earlier user once a newer value arrives.
    userFlow.collectLatest { user ->
        if (user != null) {
            fragment.viewModel.setLoginSuccess()
        } else {
            // A null user continues to the new-profile edit destination with an empty Bundle.
            val directionId = R.id.action_direct_entry_to_edit_profile_new
            val args = Bundle()
            fragment.findNavController().navigate(directionId, args, null, null)
        }
    }
}
