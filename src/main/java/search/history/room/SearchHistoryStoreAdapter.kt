/*
 * Implements SearchHistoryStore by passing each call straight to the wrapped SearchDao with the
 * same arguments and returning its results.
 */
package search.history.room

import kotlinx.coroutines.flow.Flow
import tiktok.video.app.data.search.local.model.SearchHistoryEntity

/**
 * Converts a [SearchDao] to a [SearchHistoryStore].
 *
 * One-to-one mapping of functions.
 */
internal class SearchHistoryStoreAdapter(private val searchDao: SearchDao) : SearchHistoryStore {

    override suspend fun insert(entity: SearchHistoryEntity) {

        // The DAO declares no insert, so inserts go through the process method it inherits from
        // BatchResolver.
        searchDao.process(entity)
    }

    override suspend fun deleteById(itemId: Int) {

        searchDao.deleteById(itemId)
    }

    override fun observeAll(): Flow<List<SearchHistoryEntity>> {

        return searchDao.observeAll()
    }

    override suspend fun deleteAll() {

        searchDao.deleteAll()
    }
}
