/*
 * Routes popular and search queries to a remote source and search history to a local store,
 * converting results through injected mappers. Remote calls fetch a page that the matching mapper
 * turns into domain models. History writes map domain objects to entities before storing, and
 * reads map entities back. No state is held beyond the injected dependencies, so calls need no
 * particular order.
 */
package search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import app.hashtag.HashTagMapper
import app.user.data.UserMapper
import search.history.room.SearchHistoryStore
import app.search.data.SearchRepository as SearchRemoteSource
import sound.repository.SoundMapper
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.hashtag.model.HashTag
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.share.model.SearchHistory

class SearchRepoImpl(
    private val localSource: SearchHistoryStore,
    private val remoteSource: SearchRemoteSource,
    private val userMapper: UserMapper,
    private val hashtagMapper: HashTagMapper,
    private val soundMapper: SoundMapper,
    private val searchMapper: SearchMapper,
) : SearchRepository {


    // Popular Section
    override suspend fun trendingHashtags() =
        hashtagMapper.mapHashTagPage(remoteSource.popularHashtags())

    /**
     * The return type is inferred from soundMapper.mapPage, as it is for searchSounds and
     * fetchSounds.
     */
    override suspend fun trendingSounds() = soundMapper.mapPage(remoteSource.popularSounds())

    override suspend fun trendingUsers(): PagedResponse<User> {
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
    override suspend fun addSearchHistory(history: SearchHistory) {
        // The domain history is converted to a store entity before insertion.
        localSource.insert(searchMapper.toEntity(history))
    }

    /**
     * The id goes straight to the store unchecked.
     */
    override suspend fun deleteSearchHistory(id: Int) {
        localSource.deleteById(id)
    }

    override suspend fun clearSearchHistory() {
        localSource.deleteAll()
    }

    override fun observeSearchHistory(): Flow<List<SearchHistory>> {
        // Each list the store emits is remapped in full, so subscribers get a new domain list on
        // every emission.
        return localSource.observeAll().map { entities ->
            entities.map(searchMapper::toDomain)
        }
    }

    // paginate
    override suspend fun fetchUsers(query: String): PagedResponse<User> =
        userMapper.toUserPage(remoteSource.searchUsersFromUserApi(query))

    /**
     * This calls the hashtag-specific remote method rather than searchHashtags, and the mapping is
     * the same.
     */
    override suspend fun fetchHashtags(query: String): PagedResponse<HashTag> =
        hashtagMapper.mapHashTagPage(remoteSource.searchHashtagsFromHashtagApi(query))

    override suspend fun fetchSounds(query: String) =
        soundMapper.mapPage(remoteSource.searchSoundsFromSoundApi(query))
}
