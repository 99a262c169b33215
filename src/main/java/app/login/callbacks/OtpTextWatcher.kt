/*
 * Watches the OTP input. Once the text holds exactly six characters, it builds a phone credential
 * from the stored verification ID and signs in to Firebase, and OtpVerifyListener handles the
 * completion. Every other text change only clears the field's error.
 */
package app.login.callbacks

import android.text.Editable
import android.text.TextWatcher
import util.FontLoader
import dialog.LoadingDialog as ProgressDialogHelper
import com.google.firebase.auth.PhoneAuthProvider
import tiktok.video.app.R
import tiktok.video.app.ui.login.VerifyOtpFragment

/** Watches the OTP field and signs in once a six-digit code is entered. */
internal class OtpTextWatcher(private val fragment: VerifyOtpFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if ((s?.length ?: 0) == 6) {
            // Without a verification ID no credential can be built, so only a toast is shown; this
            // early return also leaves any existing field error in place.
            if (fragment.viewModel.verificationId.isBlank()) {
                fragment.context?.let { FontLoader.toast(it, R.string.toast_exception_msg) }
                return
            }
            ProgressDialogHelper.show(fragment.requireContext())

            val credential = PhoneAuthProvider.getCredential(fragment.viewModel.verificationId, s.toString())
            fragment.viewModel.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(OtpVerifyListener(fragment))
        }
        fragment.binding!!.inputField.setError(null)
    }
}
