/*
 * Converts the sound screen's arguments between this typed form and a Bundle: toBundle writes
 * soundId and the optional sound, and fromBundle reads them back, also accepting a deep-link
 * token. The values -1 and null mean no id and no sound.
 */
package app.sound

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import tiktok.video.app.ui.sound.model.Sound

data class SoundDetailFragmentArgs(
    val soundId: Int = -1,
    val sound: Sound? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("soundId", this.soundId)
        if (Parcelable::class.java.isAssignableFrom(Sound::class.java)) {
            result.putParcelable("sound", this.sound as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sound::class.java)) {
            result.putSerializable("sound", this.sound as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SoundDetailFragmentArgs {
            // A "soundToken" string takes priority over a "soundId" int, and with neither the id
            // is -1; a bundle holding only soundId 42 yields 42 and a null sound.
            var soundId: Int
            // The class loader is set so that a Parcelable or Serializable Sound can be rebuilt
            // with this app's classes.
            bundle.setClassLoader(SoundDetailFragmentArgs::class.java.classLoader)
            // A shared sound link (nav_graph's deep link) carries the sound's id or IdEncoder token.
            soundId = bundle.getString("soundToken")?.let { deeplink.IdEncoder.readId(it) } ?: if (bundle.containsKey("soundId")) {
                bundle.getInt("soundId")
            } else {
                -1
            }
            val sound: Sound?
            if (bundle.containsKey("sound")) {
                if (Parcelable::class.java.isAssignableFrom(Sound::class.java) || Serializable::class.java.isAssignableFrom(
                        Sound::class.java
                    )
                ) {
                    sound = (bundle.get("sound") as Sound?)
                } else {
                    // This is reached only when a sound entry is present but Sound implements
                    // neither interface.
                    throw UnsupportedOperationException(Sound::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                sound = null
            }
            return SoundDetailFragmentArgs(soundId, sound)
        }
    }
}
