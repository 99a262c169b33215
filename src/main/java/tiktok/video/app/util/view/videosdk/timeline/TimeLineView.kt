package tiktok.video.app.util.view.videosdk.timeline

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import display.DisplayUtils
import player.TimeSliderView
import player.VideoProgressController

/** The video's timeline on the edit screen: its thumbnails with the marks laid on them. */
class TimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** Told the start time (ms) of speed range [index] (1 or 2) when its handle is moved. */
    fun interface OnTimeChangeListener {
        fun onTimeChanged(index: Int, timeMs: Long)
    }

    /** The scrolled thumbnail strip; marks and speed handles are laid in it. */
    val progressView = VideoProgressView(context)

    /** The line over the strip that stands at the current time. */
    val indicator = View(context).apply {
        setBackgroundColor(Color.WHITE)
        layoutParams = LayoutParams(DisplayUtils.dpToPx(2), LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL)
    }

    var controller: VideoProgressController? = null
    var sliderIcon: Drawable? = null
    var firstSlider: TimeSliderView? = null
    var secondSlider: TimeSliderView? = null

    /** Which speed range (1 or 2) was last moved. */
    var selectedTimelineType = 1
    var onTimeChangeListener: OnTimeChangeListener? = null
        private set

    init {
        addView(progressView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator)
    }

    fun setOnTimeChangeListener(listener: OnTimeChangeListener?) {
        onTimeChangeListener = listener
    }

    fun getVideoProgressController(): VideoProgressController? = controller
}
