/*
 * Asks the view model to load more videos for the Latest tab when invoked.
 */
package app.hashtag.ui

import tiktok.video.app.ui.hashtag.HashtagDetailFragment
import tiktok.video.app.util.view.Tab

class SelectLatestTabHandler(
    val fragment: HashtagDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadMoreVideos(Tab.Type.Latest)
    }
}
