/*
 * Declares suspend search and popular lookups for sounds, hashtags and users, each returning one
 * PagedResponse page.
 */
package app.search.data

import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.hashtag.remote.model.HashTagRS
import tiktok.video.app.data.sound.remote.model.SoundRS
import tiktok.video.app.data.user.remote.model.UserRS

interface SearchRepository {

    /**
     * The FromSoundApi, FromHashtagApi and FromUserApi variants are served by separate APIs in
     * SearchRepositoryImpl, not by the search endpoints.
     */
    suspend fun searchSoundsFromSoundApi(query: String): PagedResponse<SoundRS>
    suspend fun searchHashtagsFromHashtagApi(query: String): PagedResponse<HashTagRS>
    suspend fun searchUsers(query: String): PagedResponse<UserRS>
    suspend fun searchHashtags(query: String): PagedResponse<HashTagRS>
    /**
     * Popular lookups take no query.
     */
    suspend fun popularSounds(): PagedResponse<SoundRS>
    suspend fun searchSounds(query: String): PagedResponse<SoundRS>
    suspend fun popularUsers(): PagedResponse<UserRS>
    suspend fun popularHashtags(): PagedResponse<HashTagRS>
    suspend fun searchUsersFromUserApi(query: String): PagedResponse<UserRS>
}
