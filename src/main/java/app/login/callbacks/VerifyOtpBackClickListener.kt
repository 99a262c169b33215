package app.login.callbacks

import android.view.View
import androidx.emoji2.text.c_2
import tiktok.video.app.ui.login.VerifyOtpFragment

/** Click listener that navigates back from the OTP screen. */
internal class VerifyOtpBackClickListener(private val fragment: VerifyOtpFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // The clicked view is ignored; only the fragment is used.
        c_2.e(fragment).s()
    }
}
