/*
 * Draws effect bands in pixels along the scrolled strip, shifted by the controller's strip offset
 * so they scroll with the thumbnails.
 */
package player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/**
 * The marks laid over an edit timeline: one coloured band per effect, from where it started to where
 * it ended (an open band reaches the current position). Positions are pixels along the strip.
 */
class VideoMarkView(context: Context) : View(context) {
    inner class Segment {
        @JvmField var start = 0f
        /**
         * An end of -1 marks a band still open; drawing uses the current position until an end is
         * set.
         */
        @JvmField var end = -1f
        @JvmField var color = 0
    }

    @JvmField val marks = mutableListOf<Segment>()
    @JvmField var currentPosition = 0f
    @JvmField val rect = RectF()
    var markHeight = 0f
    private var controller: VideoProgressController? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val band = RectF()

    fun setVideoProgressController(controller: VideoProgressController) {
        this.controller = controller
    }

    /**
     * On an empty list this only redraws.
     */
    fun removeLastMark() {
        marks.removeLastOrNull()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With markHeight 0 the view is only its minimum height tall.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            markHeight.toInt().coerceAtLeast(suggestedMinimumHeight)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val offset = controller?.stripOffsetPx ?: 0f
        for (mark in marks) {
            val end = if (mark.end < 0) currentPosition else mark.end
            // Only the end is capped at rect.right. For example, start 30 with an open band,
            // current 500 and right 400 draws from 30 to 400, plus offsets.
            band.set(
                offset + rect.left + mark.start, rect.top,
                offset + rect.left + end.coerceAtMost(rect.right), rect.top + markHeight
            )
            paint.color = mark.color
            // Alpha is set after the colour, because setting the colour also replaces the alpha.
            paint.alpha = 128
            canvas.drawRect(band, paint)
        }
    }
}
