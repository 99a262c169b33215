/*
 * Supplies the ViewModelStore of a lazily resolved back-stack entry, so the entry is looked up
 * only when the store is requested.
 */
package app.fragment.injection

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class BackStackEntryStoreProvider(
    private val receiver: Lazy<NavBackStackEntry>,
    property: KProperty<*>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = receiver.value.viewModelStore
}
