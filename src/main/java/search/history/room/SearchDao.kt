/*
 * Declares the stored operations on search history entries: a flow of all entries, deleting all of
 * them, or deleting one by id. It extends BatchResolver, whose process call the store adapter uses
 * for inserts.
 */
package search.history.room

import app.flow.BatchResolver
import kotlinx.coroutines.flow.Flow
import tiktok.video.app.data.search.local.model.SearchHistoryEntity

/**
 * Data access for stored search history entries.
 */
abstract class SearchDao : BatchResolver<SearchHistoryEntity>() {

    abstract fun observeAll(): Flow<List<SearchHistoryEntity>>

    abstract suspend fun deleteAll()

    abstract suspend fun deleteById(id: Int)
}
