/*
 * Passes each handle move to updateSpeedTimeline with the handle's index and new time, the same
 * call a faster speed pick makes.
 */
package app.camera.actions

import tiktok.video.app.ui.camera.VideoEditFragment
import tiktok.video.app.util.view.videosdk.timeline.TimeLineView

/** A speed handle moved on the speed timeline: its range starts again at the new time. */
class TimelineSeekListener(
    private val fragment: VideoEditFragment
) : TimeLineView.OnTimeChangeListener {
    override fun onTimeChanged(index: Int, timeMs: Long) {
        fragment.updateSpeedTimeline(index, timeMs)
    }
}
