/*
 * Reads this fragment's navigation arguments from a Bundle. parentEntryId must be present or
 * IllegalArgumentException is thrown, and startPosition defaults to 0.
 */
package app.fragment.injection

import android.os.Bundle

import androidx.navigation.NavArgs

data class HashtagVideoListContainerFragmentArgs(val parentEntryId: Int, val startPosition: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HashtagVideoListContainerFragmentArgs {
            bundle.setClassLoader(HashtagVideoListContainerFragmentArgs::class.java.classLoader)
            val startPosition = if (bundle.containsKey("startPosition")) bundle.getInt("startPosition") else 0
            // The required key is checked by its presence, because getInt would return 0 for a
            // missing key and hide that it is absent.
            if (!bundle.containsKey("parentEntryId")) {
                throw IllegalArgumentException("Required argument \"parentEntryId\" is missing and does not have an android:defaultValue")
            }
            val parentEntryId = bundle.getInt("parentEntryId")
            return HashtagVideoListContainerFragmentArgs(parentEntryId, startPosition)
        }
    }
}
