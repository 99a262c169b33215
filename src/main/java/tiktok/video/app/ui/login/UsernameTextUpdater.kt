/*
 * Puts a given name string into the name input field of the create-username fragment.
 */
package tiktok.video.app.ui.login

class UsernameTextUpdater(val fragment: CreateUsernameFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.binding!!.nameInput.setText(name)
    }
}
