package app.fragment.injection

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.NavBackStackEntry

// Produces the view-model factory for the activity and the back stack entry
class ChildBackStackViewModelLazy(
    private val fragment: Fragment,
    private val backStackEntryLazy: Lazy<NavBackStackEntry>
) : () -> Any {
    /**
     * The back stack entry is read only when this factory is invoked, not at construction.
     */
    override fun invoke(): Any = HiltViewModelFactory(fragment.requireActivity(), backStackEntryLazy.value)
}
