/*
 * Requests a new SMS verification code for the view model's phone number when clicked. It reuses
 * the view model's verification callbacks, so the result reaches the same handlers as the first
 * request.
 */
package app.login.callbacks

import android.view.View
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit
import tiktok.video.app.ui.login.VerifyOtpFragment

/** Click listener that requests the verification code for the phone number again. */
internal class VerifyOtpResendClickListener(private val fragment: VerifyOtpFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val auth = fragment.viewModel.firebaseAuth

        val phoneNumber = fragment.viewModel.phoneNumber
        val timeout = 60L
        val timeoutUnit = TimeUnit.SECONDS
        val activity = fragment.requireActivity()
        val callbacks = fragment.viewModel.verificationCallbacks
        val token = fragment.viewModel.resendToken

        val builder = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber)
            .setTimeout(timeout, timeoutUnit)
            .setActivity(activity)
            .setCallbacks(callbacks)
        // With a stored resend token, the provider handles this as a resend of the earlier
        // request; without one, it runs as a new verification.
        if (token != null) {
            builder.setForceResendingToken(token)
        }

        PhoneAuthProvider.verifyPhoneNumber(builder.build())
    }
}
