/*
 * Declares Retrofit GET endpoints for searching users, hashtags and sounds, and for fetching
 * popular entries of each. Every call returns a PagedResponse. Paths are relative to the Retrofit
 * base URL.
 */
package app.search.data

import retrofit2.http.GET
import retrofit2.http.Query
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.hashtag.remote.model.HashTagRS
import tiktok.video.app.data.sound.remote.model.SoundRS
import tiktok.video.app.data.user.remote.model.UserRS

interface SearchApiService {

    /**
     * The query string is sent as the q parameter, URL-encoded by Retrofit.
     */
    @GET("search/users")
    suspend fun searchUsers(
        @Query("q") query: String
    ): PagedResponse<UserRS>

    @GET("search/hashtags")
    suspend fun searchHashtags(
        @Query("q") query: String
    ): PagedResponse<HashTagRS>

    /**
     * The popular endpoints take no query and return only the server's default page.
     */
    @GET("search/sounds/popular")
    suspend fun popularSounds(): PagedResponse<SoundRS>

    @GET("search/sounds")
    suspend fun searchSounds(
        @Query("q") query: String
    ): PagedResponse<SoundRS>

    @GET("search/users/popular")
    suspend fun popularUsers(): PagedResponse<UserRS>

    @GET("search/hashtags/popular")
    suspend fun popularHashtags(): PagedResponse<HashTagRS>
}
