/*
 * Kept immutable record of one selectable category and its checked flag.
 */
package tiktok.video.app.ui.feed.model

import androidx.annotation.Keep

@Keep
data class Category(
    val id: Int,
    val categoryName: String,
    val imageUrl: String?,
    val isChecked: Boolean
)
