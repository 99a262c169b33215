/*
 * Opens the competition screen for the hashtag currently shown when the view is clicked.
 */
package app.hashtag.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.hashtag.HashtagDetailFragment

class CompetitionClickHandler(
    val fragment: HashtagDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
            // Does nothing until the hashtag has loaded and has a first competition.
            fragment.viewModel.hashtag.value?.firstCompetition()?.let { competition ->
                fragment.findNavController()
                    .navigate(ToCompetitionAction(-1, competition))
            }
        }
}
