/*
 * Sets the same typeface for drawing and for measuring, so layout widths match the glyphs that are
 * drawn.
 */
package app.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws the spanned text in [typeface] (a font resource, which a plain TypefaceSpan can't take). */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    /**
     * Without this, text would be measured with the paint's previous typeface.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
