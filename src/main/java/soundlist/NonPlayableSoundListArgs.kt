/*
 * Passes the sound list type through navigation as one string under "type"; toBundle and
 * fromBundle are inverses of each other.
 */
package soundlist

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the non-playable sound list: the sound list type whose sounds it shows (a
 * SoundListType key such as "trending").
 */
data class NonPlayableSoundListArgs(val type: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("type", type) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NonPlayableSoundListArgs {
            bundle.classLoader = NonPlayableSoundListArgs::class.java.classLoader
            // A bundle without "type", or with a null value for it, throws
            // IllegalArgumentException instead of falling back to a default.
            val type = requireNotNull(bundle.getString("type")) {
                "Argument \"type\" is missing and does not have an android:defaultValue"
            }
            return NonPlayableSoundListArgs(type)
        }
    }
}
