/*
 * Returns the ViewModelStore of a nav back stack entry. The entry is resolved through the Lazy
 * when first invoked, so ViewModels created with this store are scoped to that entry.
 */
package app.fragment.injection

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class ViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    property: KProperty<*>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val entry = backStackEntry.value
        return entry.viewModelStore
    }
}
