/*
 * Navigation action to the OTP screen; it carries the entered number as the argument
 * "mobileNumber", under the action id that the navigation graph resolves.
 */
package app.login.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import tiktok.video.app.R

/** Navigation from [tiktok.video.app.ui.login.PhoneLoginFragment] to [tiktok.video.app.ui.login.VerifyOtpFragment]. */
data class ActionPhoneLoginFragmentToVerifyOtpFragment(
    val mobileNumber: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_phoneLoginFragment_to_verifyOtpFragment

    override val arguments: Bundle get() = Bundle().apply {
        // The destination must read the number under this exact key.
        putString("mobileNumber", mobileNumber)
    }
}
