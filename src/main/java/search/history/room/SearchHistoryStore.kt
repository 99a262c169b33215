/*
 * Contract for search history storage: insert an entry, delete one by id or delete all, and
 * observe the whole list as a flow.
 */
package search.history.room

import kotlinx.coroutines.flow.Flow
import tiktok.video.app.data.search.local.model.SearchHistoryEntity

interface SearchHistoryStore {

    suspend fun insert(entity: SearchHistoryEntity)

    suspend fun deleteById(itemId: Int)

    fun observeAll(): Flow<List<SearchHistoryEntity>>

    suspend fun deleteAll()
}
