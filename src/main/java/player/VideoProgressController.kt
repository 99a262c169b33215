/*
 * Keeps one position in two units: scrolledPx counts the pixels the strip has scrolled, and
 * currentTimeMs is the matching time. Scrolling updates the time, seeking scrolls the strip, and
 * both redraw the marks and sliders. The controller registers itself with the shared player
 * manager on creation.
 */
package player

import androidx.recyclerview.widget.RecyclerView
import display.DisplayUtils
import tiktok.video.app.util.view.videosdk.timeline.TimeLineView
import tiktok.video.app.util.view.videosdk.timeline.VideoProgressView

/**
 * Ties an edit timeline's scrolled thumbnail strip to time: one thumbnail (52 dp) a second, so the
 * time under the indicator is the strip's scroll over the pixels per ms. It moves the marks and the
 * sliders laid on the strip, seeks the preview while the user drags the strip, and otherwise follows
 * the preview as it plays (so effects are laid at the time that is playing).
 */
class VideoProgressController(val durationMs: Long) : VideoPlayerManager.PreviewListener {
    var progressView: VideoProgressView? = null
    var recyclerView: RecyclerView? = null
    var timeLineView: TimeLineView? = null
    var viewWidth = 0
    @JvmField var markView: VideoMarkView? = null
    @JvmField var currentTimeMs = 0L
    @JvmField var userTouching = false
    /**
     * Only onScrolled changes it, so seekTo's scroll reaches it through the scroll callback.
     */
    private var scrolledPx = 0
    private val sliderViews = mutableListOf<TimeSliderView>()

    init {
        val manager = VideoPlayerManager.instance
        synchronized(manager.previewListenerLock) {
            manager.previewListeners.add(this)
        }
    }

    override fun onPreviewProgress(time: Int) {
        // During a drag, playback progress leaves the strip alone so the two do not fight.
        if (!userTouching) seekTo(time.toLong())
    }

    override fun onPreviewFinished() = Unit

    /**
     * If dpToPx(52) gives 156, this is 0.156 px/ms.
     */
    val pxPerMs: Float get() = DisplayUtils.dpToPx(52) / 1000f

    /** Offset of the strip's start from the view's left edge, in pixels. */
    val stripOffsetPx: Float get() = (recyclerView?.paddingLeft ?: 0) - scrolledPx.toFloat()

    fun timeToPx(timeMs: Long): Float = timeMs * pxPerMs

    fun onScrolled(dx: Int) {
        scrolledPx += dx
        // For example, 780 px at 0.156 px/ms is 5000 ms. A negative duration counts as 0, so
        // coerceIn always gets a valid range.
        currentTimeMs = (scrolledPx / pxPerMs).toLong().coerceIn(0L, durationMs.coerceAtLeast(0L))
        refresh()
        // Scrolls driven by playback do not seek the player back.
        if (userTouching) VideoPlayerManager.instance.seekTo(currentTimeMs)
    }

    fun seekTo(timeMs: Long) {
        currentTimeMs = timeMs.coerceIn(0L, durationMs.coerceAtLeast(0L))
        // 2000 ms at 0.156 px/ms is 312 px; from 100 px already scrolled, this scrolls 212 more.
        recyclerView?.scrollBy(timeToPx(currentTimeMs).toInt() - scrolledPx, 0)
        refresh()
    }

    fun addSliderView(slider: TimeSliderView) {
        slider.controller = this
        sliderViews.add(slider)
        progressView?.getParentView()?.addView(slider)
        slider.place()
    }

    fun removeSliderView(slider: TimeSliderView) {
        sliderViews.remove(slider)
        (slider.parent as? android.view.ViewGroup)?.removeView(slider)
    }

    /** Moves the marks and sliders with the strip. */
    fun refresh() {
        markView?.let {
            it.currentPosition = timeToPx(currentTimeMs)
            it.invalidate()
        }
        sliderViews.forEach(TimeSliderView::place)
    }

}
