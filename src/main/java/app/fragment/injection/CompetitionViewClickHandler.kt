/*
 * A (View) -> Unit click handler that ignores the clicked view and navigates the competition
 * fragment up.
 */
package app.fragment.injection

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.video.CompetitionVideoListContainerFragment

class CompetitionViewClickHandler(private val fragment: CompetitionVideoListContainerFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigateUp()
    }
}
