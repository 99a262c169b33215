/*
 * Builds one Glide request per call and applies the optional transforms in order. A path of a
 * local video loads one of its frames.
 */
package images

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Binding adapter that loads an image (a url or a local video's frame) into an ImageView. */
object ImageBindingAdapters {

    /** Loads [path] into [view], cropped to a circle when [circleCrop] is set, with rounded corners of [cornerRadius] px when positive. */
    @JvmStatic
    fun loadImage(view: ImageView, path: String?, circleCrop: Boolean, cornerRadius: Int) {
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) cancels any
        // earlier request on that view.
        var request = Glide.with(view).load(path)
        if (circleCrop) request = request.circleCrop()
        // A radius of zero or less adds no corner transform.
        if (cornerRadius > 0) request = request.transform(RoundedCorners(cornerRadius))
        request.into(view)
    }
}
