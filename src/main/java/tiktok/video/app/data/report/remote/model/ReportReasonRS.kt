/*
 * Holds one report reason: a numeric code and its text, both required in JSON.
 */
package tiktok.video.app.data.report.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ReportReasonRS(
    @Json(name = "reporting_code") val reasonCode: Int,
    @Json(name = "reporting_content") val reason: String
)
