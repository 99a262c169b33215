package app.login.callbacks

import android.view.View
import tiktok.video.app.R
import tiktok.video.app.ui.login.CreateUsernameFragment

/**
 * [CreateUsernameFragment] continue handler: validates both fields, sets an input
 * error on an empty one, else submits the name and username for the signed-in user.
 */
class CreateUsernameSubmitClick(
    private val fragment: CreateUsernameFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Clears any old username error, such as "already in use", before checking again.
        fragment.binding!!.nameInput.error = null
        val name: String? = fragment.binding!!.searchInput.text?.toString()
        // Name is checked first, so an empty username is only flagged once the name is filled.
        if (name.isNullOrBlank()) {
            fragment.binding!!.searchInput.error = fragment.getString(R.string.settings_message)
        } else {
            val username: String? = fragment.binding!!.nameInput.text?.toString()
            if (username.isNullOrBlank()) {
                fragment.binding!!.nameInput.error = fragment.getString(R.string.username_empty_error_state)
            } else {
                // Throws if currentUser is null. The login type is always "mobile".
                fragment.getViewModel().confirmLogin(
                    fragment.getViewModel().currentUser!!,
                    "mobile",
                    name,
                    username,
                )
            }
        }
    }
}
