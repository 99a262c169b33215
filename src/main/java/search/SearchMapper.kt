/*
 * Converts search history between the screen model and the local database row. Id, keyword and
 * timestamp are copied as they are, and the type is stored as its key.
 */
package search

import tiktok.video.app.data.search.local.model.SearchHistoryEntity
import tiktok.video.app.ui.share.model.SearchHistory
import tiktok.video.app.ui.share.model.SearchType

/**
 * Maps a search history entry to its stored row and back; the type is stored by its key.
 */
class SearchMapper {

    fun toEntity(history: SearchHistory) = SearchHistoryEntity(
        id = history.id,
        keyword = history.keyword,
        type = history.type.key,
        timestamp = history.timestamp
    )

    /**
     * Finds the SearchType whose key equals the stored one; a row whose key matches no SearchType
     * makes first throw NoSuchElementException.
     */
    fun toDomain(entity: SearchHistoryEntity) = SearchHistory(
        id = entity.id,
        keyword = entity.keyword,
        type = SearchType.values().first { it.key == entity.type },
        timestamp = entity.timestamp
    )
}
