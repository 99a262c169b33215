/*
 * Asks the view model to load videos for the Latest tab when invoked.
 */
package app.hashtag.ui

import tiktok.video.app.ui.hashtag.HashtagDetailFragment
import tiktok.video.app.util.view.Tab

class SelectLatestTabHandlerAlt(
    val fragment: HashtagDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadVideo(Tab.Type.Latest)
    }
}
