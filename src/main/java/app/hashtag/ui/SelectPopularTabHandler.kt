/*
 * Asks the view model to load more videos for the Popular tab when invoked.
 */
package app.hashtag.ui

import tiktok.video.app.ui.hashtag.HashtagDetailFragment
import tiktok.video.app.util.view.Tab

class SelectPopularTabHandler(
    val fragment: HashtagDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadMoreVideos(Tab.Type.Popular)
    }
}
