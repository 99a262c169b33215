/*
 * Looks up the back-stack entry for a destination id through the fragment's nav controller, and
 * fails if that destination is not on the stack.
 */
package app.fragment.injection

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavControllerProvider(
    private val receiver: Fragment, private val id: Int,
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return receiver.findNavController().getBackStackEntry(id)
    }
}
