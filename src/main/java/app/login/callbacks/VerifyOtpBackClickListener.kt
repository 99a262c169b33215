package app.login.callbacks

import androidx.navigation.fragment.findNavController
import android.view.View
import tiktok.video.app.ui.login.VerifyOtpFragment

/** Click listener that navigates back from the OTP screen. */
internal class VerifyOtpBackClickListener(private val fragment: VerifyOtpFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // The clicked view is ignored; only the fragment is used.
        fragment.findNavController().navigateUp()
    }
}
