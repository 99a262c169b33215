/*
 * Moves the list type through a Bundle. A missing or null type fails at once instead of loading an
 * empty list.
 */
package hashtagui

import android.os.Bundle
import androidx.navigation.NavArgs
import app.camera.actions.BundleUtils

/**
 * Argument of the hashtag list screen: the list type asked of the backend (hashtags/{type}).
 */
data class HashtagListFragmentArgs(val type: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("type", type) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HashtagListFragmentArgs {
            // This runs when the key is absent altogether.
            if (!BundleUtils.containsBundleKey(bundle, "bundle", HashtagListFragmentArgs::class.java, "type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // This runs when the key is present but holds null. Both cases throw
            // IllegalArgumentException, so callers must always pass a type.
            return HashtagListFragmentArgs(bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value."))
        }
    }
}
