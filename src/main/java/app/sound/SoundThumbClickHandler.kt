/*
 * Handles thumbnail adapter callbacks: only a VIDEO action opens the fragment's videos at the
 * tapped position, and all other actions are ignored.
 */
package app.sound

import tiktok.video.app.ui.profile.adapter.VideoThumbAdapter
import tiktok.video.app.ui.sound.SoundDetailFragment
import tiktok.video.app.ui.video.model.Video

class SoundThumbClickHandler(private val fragment: SoundDetailFragment) :
    (VideoThumbAdapter.Action, Video, Int) -> Unit {
    override fun invoke(action: VideoThumbAdapter.Action, video: Video, position: Int) {
        if (action == VideoThumbAdapter.Action.VIDEO) {
            fragment.navigateToVideos(position)
        }
    }
}
