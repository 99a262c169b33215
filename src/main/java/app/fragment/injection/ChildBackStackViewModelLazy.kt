package app.fragment.injection

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

// Produces the view-model factory for the activity and the back stack entry
class ChildBackStackViewModelLazy(
    private val fragment: Fragment,
    private val backStackEntryLazy: Lazy<NavBackStackEntry>
) : () -> Any {
    /**
     * The back stack entry is read only when this factory is invoked, not at construction.
     */
    override fun invoke(): Any = m0.d_2.c(fragment.requireActivity(), backStackEntryLazy.value)
}
