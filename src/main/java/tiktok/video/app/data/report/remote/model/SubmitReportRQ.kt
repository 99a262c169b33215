/*
 * Describes the request body for submitting a report, mapping each property to the snake_case key
 * shown.
 */
package tiktok.video.app.data.report.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SubmitReportRQ(
    @Json(name = "type") val type: String,
    @Json(name = "type_id") val typeId: Int,
    @Json(name = "report_reason_code") val reasonCode: String,
    @Json(name = "report_reason_text") val reason: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "phone_number") val phone: String? = null
)
