/*
 * Builds this fragment's navigation arguments from a Bundle. A missing parentEntryId throws
 * IllegalArgumentException, and a missing startPosition becomes 0.
 */
package app.fragment.injection

import android.os.Bundle

import androidx.navigation.NavArgs

data class CompetitionVideoListContainerFragmentArgs(val parentEntryId: Int, val startPosition: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompetitionVideoListContainerFragmentArgs {
            bundle.setClassLoader(CompetitionVideoListContainerFragmentArgs::class.java.classLoader)
            // When startPosition is absent it becomes 0, so a Bundle that holds only parentEntryId
            // opens at the first position.
            val startPosition = if (bundle.containsKey("startPosition")) bundle.getInt("startPosition") else 0
            if (!bundle.containsKey("parentEntryId")) {
                throw IllegalArgumentException("Required argument \"parentEntryId\" is missing and does not have an android:defaultValue")
            }
            val parentEntryId = bundle.getInt("parentEntryId")
            return CompetitionVideoListContainerFragmentArgs(parentEntryId, startPosition)
        }
    }
}
