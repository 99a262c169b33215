/*
 * Shares the current hashtag on click, but only when the view model holds a tag name.
 */
package app.hashtag.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tiktok.video.app.ui.hashtag.HashtagDetailFragment

class SearchTextClickHandler(
    val fragment: HashtagDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
            val tag = fragment.viewModel.tagName
            // A null or empty tag does nothing. The launch is tied to the fragment's
            // lifecycleScope, so it is cancelled when that lifecycle is destroyed.
            if (!tag.isNullOrEmpty()) {
                fragment.lifecycleScope.launch {
                    fragment.shareHashtag()
                }
            }
        }
}
