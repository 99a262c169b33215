/*
 * Each call looks up the nav controller's back stack entry for the stored destination id, so that
 * destination must be on the back stack at call time.
 */
package app.fragment.injection

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class FragmentNavEntryLazy(private val fragment: Fragment, private val navEntry: Int):  () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navEntry)
    }
}
