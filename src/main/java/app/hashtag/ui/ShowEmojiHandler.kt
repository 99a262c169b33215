/*
 * Navigates up one level from the fragment on click; the clicked view is ignored.
 */
package app.hashtag.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.hashtag.HashtagDetailFragment

class ShowEmojiHandler(
    val fragment: HashtagDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
            fragment.findNavController().navigateUp()
    }
}
