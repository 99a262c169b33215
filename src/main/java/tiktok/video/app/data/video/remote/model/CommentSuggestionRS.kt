/*
 * Carries a single suggested comment text, read from the JSON key "suggestion".
 */
package tiktok.video.app.data.video.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommentSuggestionRS(
    @Json(name = "suggestion") val suggestion: String,
)
