/*
 * An immutable record of one explore card and its items, compared and copied by value as a data
 * class.
 */
package tiktok.video.app.ui.explore.model

import androidx.annotation.Keep

@Keep
data class Card(
    val id: Int,
    val order: Int,
    val theme: Any?,
    val title: String?,
    val status: Boolean,
    val typeId: Int?,
    val cardItems: List<CardItem>,
    val endDate: String?,
    val deepLink: String?,
    val imageUrl: String?,
    val layoutId: Int?,
    val createdAt: String?,
    val deletedAt: String?,
    val loadCount: Int?,
    val startDate: String?,
    val updatedAt: String?,
    val type: CardType,
    val clickCount: Int?,
    val description: String?,
    val deployedDate: String?,
    val category: String?,
    val subCategory: Any?,
    val titleCategory: String?
)
