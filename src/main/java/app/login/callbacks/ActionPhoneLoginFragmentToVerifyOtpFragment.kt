package app.login.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import tiktok.video.app.R

/** Navigation from [tiktok.video.app.ui.login.PhoneLoginFragment] to [tiktok.video.app.ui.login.VerifyOtpFragment]. */
data class ActionPhoneLoginFragmentToVerifyOtpFragment(
    val mobileNumber: String,
) : NavDirections {
    /**
     * The argument key "mobileNumber" must match what the destination reads.
     */
    override fun getActionId(): Int = R.id.action_phoneLoginFragment_to_verifyOtpFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putString("mobileNumber", mobileNumber)
    }
}
