/*
 * Handles actions from the video thumbnail adapter on the sound detail screen. Only the VIDEO
 * action does anything: it passes the tapped index to SoundDetailFragment.navigateToVideos.
 */
package app.sound

import tiktok.video.app.ui.profile.adapter.VideoThumbAdapter
import tiktok.video.app.ui.sound.SoundDetailFragment
import tiktok.video.app.ui.video.model.Video

class VideoThumbActionListener(private val fragment: SoundDetailFragment) :
    (VideoThumbAdapter.Action, Video, Int) -> Unit {

    override fun invoke(action: VideoThumbAdapter.Action, video: Video, index: Int) {
        if (action == VideoThumbAdapter.Action.VIDEO) {
            SoundDetailFragment.navigateToVideos(fragment, index)
        }
    }
}
