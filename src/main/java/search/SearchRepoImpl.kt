package search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import app.hashtag.HashTagMapper
import app.user.data.UserMapper
import search.history.room.SearchHistoryDao
import search.remote.SearchRemoteSource
import sound.repository.SoundMapper
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.hashtag.model.HashTag
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.share.model.SearchHistory

/**
 * Remote results pass through their mappers unchanged in count or order; history is the only data
 * stored locally, and it always goes through searchMapper in both directions.
 */
class SearchRepoImpl(
    private val localSource: SearchHistoryDao,
    private val remoteSource: SearchRemoteSource,
    private val userMapper: UserMapper,
    private val hashtagMapper: HashTagMapper,
    private val soundMapper: SoundMapper,
    private val searchMapper: SearchMapper,
) : SearchRepository {


    // Popular Section
    override suspend fun getPopularHashtags() =
        hashtagMapper.mapHashTagPage(remoteSource.popularHashtags())

    override suspend fun getPopularSounds() = soundMapper.mapPage(remoteSource.popularSounds())

    override suspend fun getPopularUsers(): PagedResponse<User> {
        return userMapper.toUserPage(remoteSource.popularUsers())
    }

    // Search section
    override suspend fun searchHashtags(query: String): PagedResponse<HashTag> {
        return hashtagMapper.mapHashTagPage(remoteSource.searchHashtags(query))
    }

    override suspend fun searchSounds(query: String) =
        soundMapper.mapPage(remoteSource.searchSounds(query))

    override suspend fun searchUsers(query: String): PagedResponse<User> {
        return userMapper.toUserPage(remoteSource.searchUsers(query))
    }

    // History
    override suspend fun saveSearchHistory(history: SearchHistory) {
        localSource.insert(searchMapper.toEntity(history))
    }

    /**
     * Deletes by the stored row id, not by query text.
     */
    override suspend fun deleteSearchHistoryEntry(id: Int) {
        localSource.deleteById(id)
    }

    override suspend fun clearSearchHistory() {
        localSource.clear()
    }

    /**
     * Only the mapping runs per emission; the list comes from the DAO's Flow, so each new emission
     * of stored history is re-mapped to domain objects as a whole list.
     */
    override fun getSearchHistory(): Flow<List<SearchHistory>> {
        return localSource.getAll().map { entities ->
            entities.map(searchMapper::toDomain)
        }
    }

    // paginate
    override suspend fun paginateUsers(query: String): PagedResponse<User> =
        userMapper.toUserPage(remoteSource.searchUsersFromUserApi(query))

    /**
     * Pagination calls the hashtag-specific endpoint rather than searchHashtags, so the first page
     * and later pages come from different remote calls for the same query.
     */
    override suspend fun paginateHashtags(query: String): PagedResponse<HashTag> =
        hashtagMapper.mapHashTagPage(remoteSource.searchHashtagsFromHashtagApi(query))

    override suspend fun paginateSounds(query: String) =
        soundMapper.mapPage(remoteSource.searchSoundsFromSoundApi(query))
}
