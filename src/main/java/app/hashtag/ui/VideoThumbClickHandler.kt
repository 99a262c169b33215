/*
 * Opens the video at the clicked thumbnail's position, and only for the VIDEO action.
 */
package app.hashtag.ui

import tiktok.video.app.ui.hashtag.HashtagDetailFragment
import tiktok.video.app.ui.profile.adapter.VideoThumbAdapter
import tiktok.video.app.ui.video.model.Video

class VideoThumbClickHandler(
    val fragment: HashtagDetailFragment
) : (VideoThumbAdapter.Action, Video, Int) -> Unit {
    override fun invoke(
        action: VideoThumbAdapter.Action,
        video: Video,
        position: Int
    ) {
            // Other actions are ignored, and the video argument is unused; only the position
            // selects what to open.
            if (action == VideoThumbAdapter.Action.VIDEO) {
                fragment.navigateToPosition(position)
            }
        }
}
