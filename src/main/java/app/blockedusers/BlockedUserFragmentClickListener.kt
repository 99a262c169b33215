/*
 * Click handler usable as a (View) -> Unit lambda; it ignores which view was clicked and navigates
 * the fragment's controller up one level.
 */
package app.blockedusers

import androidx.navigation.fragment.findNavController
import android.view.View
import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserFragment

internal class BlockedUserFragmentClickListener(private val fragment: ListBlockedUserFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.findNavController().navigateUp()
    }
}
