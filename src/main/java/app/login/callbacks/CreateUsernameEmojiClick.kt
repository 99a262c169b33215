/*
 * Handles a click by navigating up through the username screen's NavController, leaving it for the
 * previous destination.
 */
package app.login.callbacks

import androidx.navigation.fragment.findNavController
import android.view.View
import tiktok.video.app.ui.login.CreateUsernameFragment

/** Click handler wired up by [CreateUsernameFragment]. */
class CreateUsernameEmojiClick(
    private val fragment: CreateUsernameFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigateUp()
    }
}
