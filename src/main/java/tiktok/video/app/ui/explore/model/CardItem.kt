/*
 * Holds one explore card entry: text, media URLs, dates kept as strings and a click count; only
 * id, order, status and cardId are non-null.
 */
package tiktok.video.app.ui.explore.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class CardItem(
    val id: Int,
    val name: String?,
    val text: String?,
    val type: String?,
    val order: Int,
    val title: String?,
    val status: Boolean = false,
    val typeId: Int?,
    val cardId: Int,
    val category: String?,
    val endDate: String?,
    val deepLink: String?,
    val imageUrl: String?,
    val gifUrl: String?,
    val soundUrl: String?,
    val videoUrl: String?,
    val thumbnailUrl: String?,
    val createdAt: String?,
    val deletedAt: String?,
    val startDate: String?,
    val updatedAt: String?,
    val clickCount: Int?,
    val deployedDate: String?
)
