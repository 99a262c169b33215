/*
 * Wraps the id of one viewed video in an immutable data class kept from code shrinking.
 */
package tiktok.video.app.data.video.local.model

import androidx.annotation.Keep

@Keep
data class ViewedVideo(
    val videoId: Int
)
