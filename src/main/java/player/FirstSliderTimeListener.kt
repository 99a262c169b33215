/*
 * Bridges the first slider to the timeline. It selects index 1 before reporting the start time, so
 * the timeline's listener already sees that index selected.
 */
package player

import tiktok.video.app.util.view.videosdk.timeline.TimeLineView

/** The first speed handle moved: its range (timeline index 1) starts at the new time. */
class FirstSliderTimeListener(private val timeline: TimeLineView) : TimeSliderView.OnStartTimeChangedListener {
    override fun onStartTimeChanged(startTimeMs: Long) {
        timeline.selectedTimelineType = 1
        timeline.onTimeChangeListener?.onTimeChanged(1, startTimeMs)
    }
}
