/*
 * Holds a report problem type: a required numeric id and an optional display name.
 */
package tiktok.video.app.data.report.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ProblemTypeRS(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String?
)
