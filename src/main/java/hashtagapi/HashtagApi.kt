/*
 * Declares Retrofit endpoints relative to the client's base url. First pages are reached by a
 * path, and later pages by the absolute link the last page gave. Each endpoint suspends until its
 * response has been parsed.
 */
package hashtagapi

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.hashtag.remote.model.HashTagRS
import tiktok.video.app.data.video.remote.model.VideoRS

/**
 * Retrofit endpoints for hashtags: lists by type, details by tag, a hashtag's videos, search.
 */
interface HashtagApi {
    /**
     * Retrofit encodes the value of a Path parameter before it is inserted, so characters such as
     * spaces are safe.
     */
    @GET("hashtags/{type}")
    suspend fun getHashtagsByType(@Path("type") type: String): PagedResponse<HashTagRS>

    @GET("hashtags/{tag}/details")
    suspend fun getHashtagDetails(@Path("tag") tag: String): HashTagRS

    /**
     * The sort type goes into the path as given; the repository lowercases it first.
     */
    @GET("hashtags/{id}/videos/{type}")
    suspend fun getVideosByHashtagAndType(
        @Path("id") hashtagId: Int,
        @Path("type") type: String
    ): PagedResponse<VideoRS>

    /**
     * An Url parameter replaces the base url and path with the link given, so it must be a whole
     * next-page link.
     */
    @GET
    suspend fun paginateHashtag(@Url url: String): PagedResponse<HashTagRS>

    /** The search's next page, by the link its last page gave. */
    @GET
    suspend fun searchHashtags(@Url url: String): PagedResponse<HashTagRS>
}
