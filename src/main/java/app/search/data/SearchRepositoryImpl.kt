/*
 * Implements SearchRepository by delegating each call unchanged to one of four injected API
 * services. The plain search and popular methods go to SearchApiService, while the FromXApi
 * methods go to the sound, hashtag and user APIs. No caching, mapping or error handling happens
 * here, so exceptions reach the caller.
 */
package app.search.data

import hashtagapi.HashtagApi
import app.sound.remote.SoundApi
import app.user.remote.UserApi
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.hashtag.remote.model.HashTagRS
import tiktok.video.app.data.sound.remote.model.SoundRS
import tiktok.video.app.data.user.remote.model.UserRS

class SearchRepositoryImpl(
    val apiService: SearchApiService,
    val userApiService: UserApi,
    val hashtagApiService: HashtagApi,
    val soundApiService: SoundApi
    ) : SearchRepository {

    /**
     * The query is forwarded unchanged as the argument of fetchSoundsByUrl.
     */
    override suspend fun searchSoundsFromSoundApi(query: String): PagedResponse<SoundRS> {
        return soundApiService.fetchSoundsByUrl(query)
    }

    override suspend fun searchHashtagsFromHashtagApi(query: String): PagedResponse<HashTagRS> {
        return hashtagApiService.searchHashtags(query)
    }

    /**
     * These expression-bodied overrides take their return types from SearchApiService, so those
     * types must keep matching the interface.
     */
    override suspend fun searchUsers(query: String) = apiService.searchUsers(query)

    override suspend fun searchHashtags(query: String) = apiService.searchHashtags(query)

    override suspend fun popularSounds() = apiService.popularSounds()

    override suspend fun searchSounds(query: String) = apiService.searchSounds(query)

    override suspend fun popularUsers() = apiService.popularUsers()

    override suspend fun popularHashtags() = apiService.popularHashtags()

    /**
     * The query is passed straight to getUsersPage of the user API rather than to the search
     * endpoint.
     */
    override suspend fun searchUsersFromUserApi(query: String): PagedResponse<UserRS> {
        return userApiService.getUsersPage(query)
    }
}
