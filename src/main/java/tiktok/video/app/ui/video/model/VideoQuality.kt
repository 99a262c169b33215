/*
 * A closed set of selectable qualities, each singleton pairing a resolution number with its
 * display label.
 */
package tiktok.video.app.ui.video.model

import androidx.annotation.Keep

@Keep
sealed class VideoQuality(
    val resolution: Int,
    val displayName: String
) {
    companion object

    object LowQuality : VideoQuality(360, "Low")
    object MediumQuality : VideoQuality(480, "Medium")
    object HighQuality : VideoQuality(720, "High")
    object AutoQuality : VideoQuality(0, "Auto")
}
