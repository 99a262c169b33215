/*
 * Navigation action from the non-playable sound list to the sound detail screen, packing a sound
 * id and an optional Sound into the argument Bundle.
 */
package app.sound

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tiktok.video.app.R
import tiktok.video.app.ui.sound.model.Sound

data class ActionNonPlayableSoundListFragmentToSoundDetailFragment(
    val soundId: Int = NO_VALUE,
    val sound: Sound? = null
) : NavDirections {

    override val actionId: Int get() = R.id.action_non_playable_sound_list_fragment_to_sound_detail_fragment

    override val arguments: Bundle get() = Bundle().apply {
        putInt("soundId", soundId)

        // The Sound class is checked at runtime: it is stored as parcelable if it implements
        // Parcelable, otherwise as serializable, and not stored at all if it is neither.
        if (Parcelable::class.java.isAssignableFrom(Sound::class.java)) {
            putParcelable("sound", sound)
        } else if (Serializable::class.java.isAssignableFrom(Sound::class.java)) {
            putSerializable("sound", sound as Serializable?)
        }
    }

    private companion object {
        private const val NO_VALUE = -1
    }
}
