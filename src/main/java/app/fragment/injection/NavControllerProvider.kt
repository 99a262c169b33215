/*
 * Looks up the fragment's back stack entry for the destination id index each time it is invoked;
 * the navigation library throws if that destination is not on the back stack.
 */
package app.fragment.injection

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavControllerProvider(
    private val fragment: Fragment,
    private val index: Int
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(index)
    }
}
