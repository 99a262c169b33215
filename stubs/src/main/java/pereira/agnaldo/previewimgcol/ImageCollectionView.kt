// Stand-in for the preview image collection view library (pereira.agnaldo.previewimgcol, not
// served by Maven Central): a horizontal row that shows each added image slot's bitmap and hands
// taps and long presses to the slot's callbacks.
package pereira.agnaldo.previewimgcol

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import image.preview.ImageSlot

class ImageCollectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Called when an image is tapped. */
    fun interface a_2 {
        fun a(bitmap: Bitmap, imageView: ImageView?)
    }

    /** Called when an image is long-pressed. */
    fun interface b_2 {
        fun a(bitmap: Bitmap, imageView: ImageView?)
    }

    /** The slots shown, in order. */
    @JvmField
    val a: MutableList<ImageSlot> = mutableListOf()

    /** Shows the slot's bitmap in a new image view at the end of the row. */
    fun f(slot: ImageSlot) {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.adjustViewBounds = true
        imageView.setImageBitmap(slot.getBitmap())
        imageView.setOnClickListener { slot.invokeLoadCallback() }
        imageView.setOnLongClickListener { slot.invokeLoadCallbackResult() }
        slot.imageView = imageView
        addView(imageView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
    }

    /** Lays the row out again after slots changed. */
    fun g() {
        requestLayout()
    }
}
