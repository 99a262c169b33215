package images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import viewadapters.ViewBindingAdapters

/** Loads [data] (a url, path or uri) into the view, showing [placeHolder] until it arrives. */
fun ImageView.loadImage(
    data: Any?,
    placeHolder: Drawable? = null,
    scaleType: ImageView.ScaleType? = null,
) = ViewBindingAdapters.loadImage(this, data?.toString(), placeHolder, null, placeHolder, scaleType)
