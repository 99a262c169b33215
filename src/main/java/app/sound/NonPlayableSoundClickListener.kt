/*
 * Opens sound detail for the tapped sound and passes the Sound object, so soundId keeps its
 * default of -1.
 */
package app.sound

import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.sound.NonPlayableSoundListFragment
import tiktok.video.app.ui.sound.model.Sound

class NonPlayableSoundClickListener(private val fragment: NonPlayableSoundListFragment) :
    (Sound) -> Unit {

    override fun invoke(sound: Sound) {
        fragment.findNavController().navigate(ActionNonPlayableSoundListFragmentToSoundDetailFragment(sound = sound))
    }
}
