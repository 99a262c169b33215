package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import player.VideoProgressController

/**
 * Marks the timeline as dragged by the user while a finger is down (type 1: a timeline's strip),
 * so its scrolling seeks the preview; the touch itself is left to the strip.
 */
class ProgressTouchListener(private val controller: VideoProgressController, private val type: Int) :
    View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> controller.userTouching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> controller.userTouching = false
        }
        return false
    }
}
