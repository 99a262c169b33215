/*
 * Each suspend call returns one page of results wrapped in PagedResponse: popular lists without a
 * query, matches for a query, or further pages through the fetch calls. The history calls change
 * the entries kept on the device, and observeSearchHistory hands them out as a stream of whole
 * lists.
 */
package search

import kotlinx.coroutines.flow.Flow
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.hashtag.model.HashTag
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.share.model.SearchHistory
import tiktok.video.app.ui.sound.model.Sound

/**
 * Search results by query, the popular lists shown while no query is set, their next pages by
 * link, and the search history kept on the device.
 */
interface SearchRepository {

    suspend fun trendingHashtags(): PagedResponse<HashTag>
    suspend fun trendingSounds(): PagedResponse<Sound>
    suspend fun trendingUsers(): PagedResponse<User>

    suspend fun searchHashtags(query: String): PagedResponse<HashTag>
    suspend fun searchSounds(query: String): PagedResponse<Sound>
    suspend fun searchUsers(query: String): PagedResponse<User>

    suspend fun addSearchHistory(history: SearchHistory)
    suspend fun deleteSearchHistory(id: Int)
    suspend fun clearSearchHistory()
    /**
     * This is not a suspend call, so the Flow can be obtained outside a coroutine; only collecting
     * it needs one.
     */
    fun observeSearchHistory(): Flow<List<SearchHistory>>

    suspend fun fetchUsers(query: String): PagedResponse<User>
    suspend fun fetchHashtags(query: String): PagedResponse<HashTag>
    suspend fun fetchSounds(query: String): PagedResponse<Sound>
}
