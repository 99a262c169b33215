/*
 * A function object that takes a tapped HashTag and navigates from the list fragment to the detail
 * screen, passing only its tag string.
 */
package app.hashtag.ui

import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.hashtag.HashtagListFragment
import tiktok.video.app.ui.hashtag.model.HashTag

class HashtagClickHandler(
        private val fragment: HashtagListFragment
) : (HashTag) -> Unit {
    override fun invoke(hashtag: HashTag) {
        fragment.findNavController().navigate(
                ToHashtagDetailAction(hashtag.tag)
        )
    }
}
