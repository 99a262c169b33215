/*
 * Builds the same kind of supplier, reading the lazily resolved back-stack entry's ViewModelStore
 * on each call.
 */
package app.fragment.injection

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

internal fun createNavEntryAltStoreSupplier(
    backStackEntry: Lazy<NavBackStackEntry>
): () -> ViewModelStore = {
    backStackEntry.value.viewModelStore
}
