/*
 * Describes one explore section: a list of Card entries plus title, status, load count and date
 * strings, with theme left untyped as Any?.
 */
package tiktok.video.app.ui.explore.model

import androidx.annotation.Keep

@Keep
data class Explore(
    val id: Int,
    val cards: List<Card>,
    val theme: Any?,
    val title: String?,
    val status: Boolean,
    val endDate: String?,
    val createdAt: String?,
    val deletedAt: String?,
    val loadCount: Int,
    val startDate: String?,
    val updatedAt: String?,
    val description: String?,
    val deployedDate: String?
)
