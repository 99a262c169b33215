/*
 * Builds a Hilt view model factory from the host activity and a navigation back stack entry, so
 * view models scoped to that entry get their dependencies injected; the fragment must already be
 * attached to an activity.
 */
package tiktok.video.app.ui.profile

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

internal class BackStackViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val activity = fragment.requireActivity()
        val navBackStackEntry = backStackEntry.value
        return HiltViewModelFactory(activity, navBackStackEntry)
    }
}
