/*
 * Pairs a bitmap with the ImageView that shows it and two optional callbacks. Both invoke methods
 * pass the bitmap and view to their callback only when the callback, bitmap and view are all set;
 * otherwise they do nothing. The bitmap is set only by the constructor, while the callbacks and
 * view are assigned later.
 */
package image.preview

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.content.ContextCompat
import pereira.agnaldo.previewimgcol.ImageCollectionView
import tiktok.video.app.R

class ImageSlot (val context: Context, private var bitmap: Bitmap?) {
    var loadCallback: ImageCollectionView.a_2? = null
    var loadCallbackResult: ImageCollectionView.b_2? = null
    var imageView: ImageView? = null
    
    fun getBitmap() = bitmap

    fun invokeLoadCallback() {
        loadCallback?.also {
            getBitmap()?.also { bitmap ->
                imageView?.also { imageView ->
                    loadCallback?.a(bitmap, imageView)
                }
            }
        }
    }

    /**
     * Returns true on every path, including when the callback, bitmap or view is null.
     */
    fun invokeLoadCallbackResult(): Boolean {
        loadCallbackResult?.also {
            getBitmap()?.also { bitmap ->
                imageView?.also { imageView ->
                    loadCallbackResult?.a(bitmap, imageView)
                }
            }
            return true
        }
        return true
    }

    // Falls back to the placeholder drawable's width when no bitmap is set
    fun getWidth(): Int {
        // Yields 0 when there is neither a bitmap nor a placeholder drawable to measure.
        return bitmap?.width ?: ContextCompat.getDrawable(context, R.drawable.ic_place_holder)?.intrinsicWidth ?: 0
    }
}
