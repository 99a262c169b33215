package app.login.callbacks

import android.view.View
import app.databinding.AbstractLoginBinding

/** Clear button handler: empties the phone input of [AbstractLoginBinding]. */
class ClearUsernameField(
    private val binding: AbstractLoginBinding,
) : (View) -> Unit {
    /**
     * Empties phoneInput, which fires ClearButtonTextWatcher and hides the clear button.
     */
    override fun invoke(view: View) {
        binding.phoneInput.setText("")
    }
}
