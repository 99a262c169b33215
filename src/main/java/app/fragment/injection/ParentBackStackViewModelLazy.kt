package app.fragment.injection

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.NavBackStackEntry

// Produces the view-model factory for the activity and the back stack entry
class ParentBackStackViewModelLazy(
        private val fragment: Fragment,
        private val backStackEntryLazy: Lazy<NavBackStackEntry>
) : () -> Any {
    /**
     * Resolves the back stack entry lazily, so it is first read here when the factory is
     * requested.
     */
    override fun invoke(): Any = HiltViewModelFactory(fragment.requireActivity(), backStackEntryLazy.value)
}
