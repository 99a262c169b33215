package app.explore2

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import tiktok.video.app.R
import tiktok.video.app.ui.explore.ExploreFragment

class ExploreFragmentViewClickListener(
    private val fragment:ExploreFragment
):(View)->Unit
{
    // Every click goes to the search screen (the profile action) through an action-only direction, so no
    // arguments are passed.
    override fun invoke(p1: View) {
        fragment.findNavController().navigate(
            ActionOnlyNavDirections(R.id.profile)
        )
    }
}
