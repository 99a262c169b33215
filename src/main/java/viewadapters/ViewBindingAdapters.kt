package viewadapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.bindingadapters.BindingAdapters
import com.bumptech.glide.Glide

/**
 * View binding adapters: visibility from a flag and images loaded with Glide.
 */
object ViewBindingAdapters {

    /** Shows the view when [visible], otherwise removes it from the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun bindVisible(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun visibility(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun bindVisibility(view: View, visible: Boolean) = setVisible(view, visible)

    /**
     * Loads [url] into [view]: [placeholder] shows while it loads, [error] when it fails, and
     * [thumbnailUrl], when given, is loaded alongside as a quicker preview.
     */
    @JvmStatic
    fun loadImage(
        view: ImageView,
        url: String?,
        placeholder: Drawable?,
        thumbnailUrl: String?,
        error: Drawable?,
        scaleType: ImageView.ScaleType?
    ) {
        var request = Glide.with(view).load(url).placeholder(placeholder).error(error)
        if (thumbnailUrl != null) {
            request = request.thumbnail(Glide.with(view).load(thumbnailUrl))
        }
        request = when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> request.centerCrop()
            ImageView.ScaleType.CENTER_INSIDE -> request.centerInside()
            ImageView.ScaleType.FIT_CENTER -> request.fitCenter()
            else -> request
        }
        request.into(view)
    }

    @JvmStatic
    fun applyInsets(
        view: View,
        consume: Boolean,
        paddingLeft: Boolean, paddingTop: Boolean, paddingRight: Boolean, paddingBottom: Boolean,
        gesturePaddingLeft: Boolean, gesturePaddingTop: Boolean,
        gesturePaddingRight: Boolean, gesturePaddingBottom: Boolean,
        marginLeft: Boolean, marginTop: Boolean, marginRight: Boolean, marginBottom: Boolean,
        gestureMarginLeft: Boolean, gestureMarginTop: Boolean,
        gestureMarginRight: Boolean, gestureMarginBottom: Boolean
    ) = BindingAdapters.applyInsets(
        view, consume, paddingLeft, paddingTop, paddingRight, paddingBottom,
        gesturePaddingLeft, gesturePaddingTop, gesturePaddingRight, gesturePaddingBottom,
        marginLeft, marginTop, marginRight, marginBottom,
        gestureMarginLeft, gestureMarginTop, gestureMarginRight, gestureMarginBottom
    )
}
