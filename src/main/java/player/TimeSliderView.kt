/*
 * A 12 dp wide, full-height image handle positioned by translation over the controller's strip.
 * Its time becomes pixels when placed, and drag distance becomes milliseconds.
 */
package player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import display.DisplayUtils

/**
 * A handle on the speed timeline marking where a speed range starts; dragging it moves the start
 * and reports the new time when released.
 */
class TimeSliderView(context: Context) : AppCompatImageView(context) {
    fun interface OnStartTimeChangedListener {
        fun onStartTimeChanged(startTimeMs: Long)
    }

    /**
     * Without a controller the handle is neither placed nor draggable.
     */
    var controller: VideoProgressController? = null
    var startTimeMs = 0L
        private set
    private var listener: OnStartTimeChangedListener? = null
    private var downRawX = 0f
    private var downTimeMs = 0L

    init {
        layoutParams = FrameLayout.LayoutParams(DisplayUtils.dpToPx(12), ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(Color.YELLOW)
    }

    fun setSliderIcon(icon: Drawable?) {
        setImageDrawable(icon)
    }

    /**
     * Moves the handle without calling the listener; only a finished drag calls it.
     */
    fun setStartTimeMs(timeMs: Long) {
        startTimeMs = timeMs
        place()
    }

    fun setOnStartTimeChangedListener(listener: OnStartTimeChangedListener?) {
        this.listener = listener
    }

    /** Sets the handle over its start time on the strip. */
    fun place() {
        val controller = controller ?: return
        // Padding 40 px, strip scrolled 100 px and start 2000 ms at 0.156 px/ms give 40 − 100 +
        // 312 = 252 px.
        translationX = controller.stripOffsetPx + controller.timeToPx(startTimeMs)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val controller = controller ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                // Moves are measured from this press, so rounding does not accumulate.
                downTimeMs = startTimeMs
            }
            MotionEvent.ACTION_MOVE -> {
                val moved = ((event.rawX - downRawX) / controller.pxPerMs).toLong()
                // A 78 px drag at 0.156 px/ms moves 500 ms, held within 0 and the duration.
                startTimeMs = (downTimeMs + moved).coerceIn(0L, controller.durationMs.coerceAtLeast(0L))
                place()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onStartTimeChanged(startTimeMs)
        }
        // Claiming every event keeps the move and up events coming here.
        return true
    }
}
