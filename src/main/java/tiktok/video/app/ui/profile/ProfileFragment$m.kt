/*
 * Looks up the back stack entry for a navigation graph id, so a view model can be scoped to that
 * graph while it stays on the back stack.
 */
package tiktok.video.app.ui.profile

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

internal class ProfileNavGraphProvider(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
