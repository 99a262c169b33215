/*
 * Opens the thumbnail's position through the fragment when the VIDEO action is clicked.
 */
package app.hashtag.ui

import tiktok.video.app.ui.hashtag.HashtagDetailFragment
import tiktok.video.app.ui.profile.adapter.VideoThumbAdapter
import tiktok.video.app.ui.video.model.Video

class VideoThumbClickHandlerAlt(
    val fragment: HashtagDetailFragment
) : (VideoThumbAdapter.Action, Video, Int) -> Unit {
    override fun invoke(
        action: VideoThumbAdapter.Action,
        video: Video,
        position: Int
    ) {
        // Any other action does nothing; the clicked video object is not read.
        if (action == VideoThumbAdapter.Action.VIDEO) {
            fragment.navigateToPosition(position)
        }
    }
}
