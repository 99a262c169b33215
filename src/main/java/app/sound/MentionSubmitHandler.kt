/*
 * Click handler that opens the profile screen for the typed username.
 */
package app.sound

import androidx.navigation.fragment.findNavController
import android.view.View
import tiktok.video.app.ui.sound.SoundDetailFragment

internal class MentionSubmitHandler(val fragment: SoundDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Throws if binding is null; every @ is removed, not only a leading one.
        val username = fragment.binding!!.usernameText.text.toString().replace("@", "")
        val directions = ProfileNavigationArgs(null, -1, username, null)
        fragment.findNavController().navigate(directions)
    }
}
