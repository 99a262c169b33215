/*
 * Click handler that navigates up one level from the non-playable sound list.
 */
package app.sound

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.sound.NonPlayableSoundListFragment

class NonPlayableBackClickListener(private val fragment: NonPlayableSoundListFragment) :
    (View) -> Unit {

    override fun invoke(v: View) {
        fragment.findNavController().navigateUp()
    }
}
