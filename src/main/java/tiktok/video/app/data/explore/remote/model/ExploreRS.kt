/*
 * Describes one explore response and its list of cards for Moshi, with each @Json name mapping a
 * snake_case key onto a property.
 */
package tiktok.video.app.data.explore.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter. Absent keys take the defaults given here, nullable
 * properties without a default become null, and a missing id fails the parse.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ExploreRS(
    @Json(name = "id")
    val id: Int,
    @Json(name = "cards")
    val cards: List<CardRS> = listOf(),
    @Json(name = "theme")
    val theme: Any?,
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "status")
    val status: Boolean = false,
    @Json(name = "end_date")
    val endDate: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "deleted_at")
    val deletedAt: String?,
    @Json(name = "load_count")
    val loadCount: Int = 0,
    @Json(name = "start_date")
    val startDate: String?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "deployed_date")
    val deployedDate: String?,
)
