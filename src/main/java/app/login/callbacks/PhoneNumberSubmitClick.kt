package app.login.callbacks

import android.view.View
import app.databinding.AbstractLoginBinding
import tiktok.video.app.ui.login.PhoneLoginFragment

/** [PhoneLoginFragment] submit handler: joins the dial code and the phone number and requests an OTP. */
class PhoneNumberSubmitClick(
    private val binding: AbstractLoginBinding,
    private val fragment: PhoneLoginFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // An empty field sends no OTP request.
        if (binding.phoneInput.length() > 0) {
            // The result is the dial code, one space, then the digits with spaces removed, for
            // example "+1 5551234".
            val phoneNumber =
                "${binding.messageView.text.toString().trim()} " +
                    (binding.phoneInput.text?.toString() ?: "").replace(" ", "").trim()
            fragment.sendVerificationCode(phoneNumber)
        }
    }
}
