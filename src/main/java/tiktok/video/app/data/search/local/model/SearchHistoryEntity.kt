/*
 * Holds one saved search: an id, keyword, type and a timestamp.
 */
package tiktok.video.app.data.search.local.model

import androidx.annotation.Keep

@Keep
data class SearchHistoryEntity(
    val id: Int,
    val keyword: String,
    val type: String,
    val timestamp: Long
)
