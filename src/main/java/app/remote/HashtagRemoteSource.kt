/*
 * Suspending hashtag lookups by tag, id and type. Lists come back as PagedResponse pages, and
 * paginateHashtag fetches a page from a url instead of by type.
 */
package app.remote

import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.hashtag.remote.model.HashTagRS
import tiktok.video.app.data.video.remote.model.VideoRS

/**
 * Remote access to hashtags; failures reach the caller as exceptions.
 */
interface HashtagRemoteSource {
    suspend fun getHashtagDetails(tag: String): HashTagRS
    suspend fun getVideosByHashtagAndType(id: Int, type: String): PagedResponse<VideoRS>
    suspend fun paginateHashtag(url: String): PagedResponse<HashTagRS>
    suspend fun getHashtagsByType(type: String): PagedResponse<HashTagRS>
}
