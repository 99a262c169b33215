/*
 * Loads an image into this view with the given fallback drawable for its empty states.
 * Glide.with(this) ties the request to the view's lifecycle.
 */
package extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import tiktok.video.app.R

/**
 * Loads [url] into this view with Glide, cropped to a circle when [circleCrop]; [fallBackRes]
 * shows while loading and when there is no image or it fails.
 */
fun ImageView.loadImage(
    url: String?,
    circleCrop: Boolean = false,
    @DrawableRes fallBackRes: Int = R.drawable.ic_img_placeholder
) {
    // The placeholder shows while loading, error shows after a failed load, and fallback shows
    // when url is null.
    var request = Glide.with(this).load(url).placeholder(fallBackRes).error(fallBackRes).fallback(fallBackRes)
    if (circleCrop) request = request.circleCrop()
    request.into(this)
}
