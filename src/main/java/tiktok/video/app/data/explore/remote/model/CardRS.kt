/*
 * Describes one explore card as Moshi reads it from the server, with its list of CardItemRS
 * entries nested under the cardItem key.
 */
package tiktok.video.app.data.explore.remote.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import tiktok.video.app.ui.explore.model.CardType

/**
 * Moshi codegen builds an adapter for this class in the same style as CardItemRSJsonAdapter. id
 * and type have no defaults, so both keys must be present; order, status and cardItems fall back
 * to their defaults when their keys are missing. theme and subCategory are Any?, so they come
 * through as Moshi's generic maps, lists, strings, numbers or booleans.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CardRS(
    @Json(name = "id") val id: Int,
    @Json(name = "order") val order: Int = 0,
    @Json(name = "theme") val theme: Any?,
    @Json(name = "title") val title: String?,
    @Json(name = "status") val status: Boolean = false,
    @Json(name = "type_id") val typeId: Int?,
    @Json(name = "cardItem") val cardItems: List<CardItemRS> = listOf(),
    @Json(name = "end_date") val endDate: String?,
    @Json(name = "deep_link") val deepLink: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "layout_id") val layoutId: Int?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "deleted_at") val deletedAt: String?,
    @Json(name = "load_count") val loadCount: Int?,
    @Json(name = "start_date") val startDate: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "cardtype_id") val type: CardType,
    @Json(name = "click_count") val clickCount: Int?,
    @Json(name = "description") val description: String?,
    @Json(name = "deployed_date") val deployedDate: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "sub_category") val subCategory: Any?,
    @Json(name = "title_category") val titleCategory: String?
)
