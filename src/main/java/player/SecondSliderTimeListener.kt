/*
 * Bridges the second slider to the timeline. It selects index 2 before reporting the start time,
 * so the timeline's listener already sees that index selected.
 */
package player

import tiktok.video.app.util.view.videosdk.timeline.TimeLineView

/** The second speed handle moved: its range (timeline index 2) starts at the new time. */
class SecondSliderTimeListener(private val timeline: TimeLineView) : TimeSliderView.OnStartTimeChangedListener {
    override fun onStartTimeChanged(startTimeMs: Long) {
        timeline.selectedTimelineType = 2
        timeline.onTimeChangeListener?.onTimeChanged(2, startTimeMs)
    }
}
