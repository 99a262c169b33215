package app.login.callbacks

import app.databinding.AbstractLoginBinding
import tiktok.video.app.data.core.CountryCode
import views.ViewClickBinder

/** Country code pick handler: shows the dial code and runs [ViewClickBinder.hideKeyboard] on the country picker. */
class CreateUsernameCountryCodeBinder(
    private val binding: AbstractLoginBinding,
) : (CountryCode) -> Unit {

    /**
     * Shows the dial code, for example "+44", in messageView, where PhoneNumberSubmitClick reads
     * it as the number prefix.
     */
    override fun invoke(code: CountryCode) {
        binding.messageView.text = code.dialCode
        ViewClickBinder.hideKeyboard(binding.countryPicker)
    }
}
