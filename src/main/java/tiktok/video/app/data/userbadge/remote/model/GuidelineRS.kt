/*
 * Holds one guideline text from a badge's user_badge_guidelines list; the text may be null.
 */
package tiktok.video.app.data.userbadge.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GuidelineRS(
    @Json(name = "guideline") val guideline: String?
)
