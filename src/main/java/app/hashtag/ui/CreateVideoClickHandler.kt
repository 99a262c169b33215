/*
 * Creates a video for the shown hashtag on click, but only through the fragment's login gate,
 * which receives whether a current user exists.
 */
package app.hashtag.ui

import android.view.View
import tiktok.video.app.ui.hashtag.HashtagDetailFragment

class CreateVideoClickHandler(
    val fragment: HashtagDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.runWhenLoggedIn(
            fragment.viewModel.userRepo.getCurrentUser() != null,
            ShowVideoInputHandler(fragment)
        )
    }
}
