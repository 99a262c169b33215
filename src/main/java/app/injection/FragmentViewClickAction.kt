/*
 * Click handler, usable as a plain function of the view, that ignores the clicked view and
 * navigates the fragment one step up.
 */
package app.injection

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.userlist.UserListFragment

class FragmentViewClickAction(private val fragment: UserListFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        fragment.findNavController().navigateUp()
    }
}
