package app.login.callbacks

import android.view.View
import app.databinding.AbstractLoginBinding
import views.ViewClickBinder

/** Click handler that runs [ViewClickBinder.showKeyboard] on the country picker of [AbstractLoginBinding]. */
class CountryPickerShowClick(
    private val binding: AbstractLoginBinding,
) : (View) -> Unit {
    /**
     * Raises the keyboard for the country picker view, whichever view was clicked.
     */
    override fun invoke(view: View) {
        ViewClickBinder.showKeyboard(binding.countryPicker)
    }
}
