// Stand-in for hilt-navigation-fragment (androidx.hilt:hilt-navigation-fragment, not served):
// the one call the screens make, a view model kept in the back stack entry of a navigation graph
// and built by hilt-navigation's HiltViewModelFactory.
package androidx.hilt.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

/** The view model of type [VM] stored in the back stack entry of [navGraphId], read on first use. */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(navGraphId: Int): Lazy<VM> {
    val entry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { entry.viewModelStore },
        { entry.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), entry) },
    )
}
