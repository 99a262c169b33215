/*
 * Reacts to each edit of the phone input. It strips spaces, shows the clear button only while text
 * remains, and stores the number on the fragment's view model, then signals a change.
 */
package app.login.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.AbstractLoginBinding
import tiktok.video.app.ui.login.PhoneLoginFragment

/** [PhoneLoginFragment] phone input watcher: toggles the clear button and passes the number without spaces to the view model. */
class ClearButtonTextWatcher(
    private val binding: AbstractLoginBinding,
    private val fragment: PhoneLoginFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Spaces are removed anywhere, so " 98 76" becomes "9876", and a null sequence falls back
        // to "".
        val phone: String = if (s != null) {
            s.toString().replace(" ", "").trim()
        } else {
            null
        } ?: ""
        binding.btnClear.visibility = if (phone.isNotEmpty()) View.VISIBLE else View.GONE
        val model = fragment.viewModel
        model.pendingPhone = phone
        // Fires only after pendingPhone is assigned, so observers read the new value.
        model.notifyChange(23)
    }
}
