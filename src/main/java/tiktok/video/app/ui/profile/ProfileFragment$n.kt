/*
 * Supplies the view model store of a navigation back stack entry, resolving the lazy entry only
 * when the store is first requested.
 */
package tiktok.video.app.ui.profile

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

internal class BackStackViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val navBackStackEntry = backStackEntry.value
        return navBackStackEntry.viewModelStore
    }
}
