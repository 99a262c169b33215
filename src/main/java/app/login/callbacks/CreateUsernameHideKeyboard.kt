package app.login.callbacks

import app.databinding.AbstractLoginBinding
import views.ViewClickBinder

/** Callback that runs [ViewClickBinder.hideKeyboard] on the country picker of [AbstractLoginBinding]. */
class CreateUsernameHideKeyboard(
    private val binding: AbstractLoginBinding,
) : () -> Unit {

    /**
     * Hides the keyboard through the country picker view, not the username field.
     */
    override fun invoke() {
        ViewClickBinder.hideKeyboard(binding.countryPicker)
    }
}
