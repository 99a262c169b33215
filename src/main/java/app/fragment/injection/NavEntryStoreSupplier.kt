/*
 * Returns a supplier for a lazily resolved back-stack entry's ViewModelStore.
 */
package app.fragment.injection

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

internal fun createNavEntryStoreSupplier(
    backStackEntry: Lazy<NavBackStackEntry>
): () -> ViewModelStore = {
    backStackEntry.value.viewModelStore
}
