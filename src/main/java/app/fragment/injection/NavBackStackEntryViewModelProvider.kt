/*
 * Builds a Hilt view model factory scoped to a back-stack entry, with the fragment's host activity
 * as context. The entry is resolved lazily, when the factory is first requested.
 */
package app.fragment.injection

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class NavBackStackEntryViewModelProvider(
    private val receiver: Fragment, private val navBackStackEntry: Lazy<NavBackStackEntry>,
    property: KProperty<*>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so this must
     * run while it is attached.
     */
    override fun invoke(): ViewModelProvider.Factory = HiltViewModelFactory(
        receiver.requireActivity(), navBackStackEntry.value
    )
}
