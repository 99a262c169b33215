/*
 * Each call looks up the back stack entry for the stored navigation graph id, so that graph must
 * be on the back stack at call time.
 */
package app.fragment.injection

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class FragmentNavGraphLazy (private val fragment: Fragment, private val navGraph: Int):  () -> NavBackStackEntry{
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraph)
    }
 }
