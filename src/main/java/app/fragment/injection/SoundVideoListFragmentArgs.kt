/*
 * Navigation arguments for a sound video list, read from a bundle with a required parent entry id
 * and an optional start position.
 */
package app.fragment.injection

import android.os.Bundle
import androidx.navigation.NavArgs

data class SoundVideoListFragmentArgs(
    val parentEntryId: Int,
    val startPosition: Int = 0,
) : NavArgs {
    override fun toString(): String =
        "SoundVideoListContainerFragmentArgs(parentEntryId=$parentEntryId, startPosition=$startPosition)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SoundVideoListFragmentArgs {
            // The class loader is set before any read, so custom types in the bundle can be
            // unmarshalled.
            bundle.setClassLoader(SoundVideoListFragmentArgs::class.java.classLoader)
            // A missing start position falls back to 0, the same as the constructor default.
            val startPosition = if (bundle.containsKey("startPosition")) bundle.getInt("startPosition") else 0
            // parentEntryId has no default, so an absent key throws instead of silently reading 0.
            if (!bundle.containsKey("parentEntryId")) {
                throw IllegalArgumentException("Required argument \"parentEntryId\" is missing and does not have an android:defaultValue")
            }
            val parentEntryId = bundle.getInt("parentEntryId")
            return SoundVideoListFragmentArgs(parentEntryId, startPosition)
        }
    }
}
