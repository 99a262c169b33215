/*
 * Declares the suspend operations for loading hashtag details, hashtag lists by type, a hashtag's
 * videos per tab, and further pages.
 */
package app.hashtag

import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.hashtag.model.HashTag
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.util.view.Tab

interface HashTagRepository {
    suspend fun getHashtagDetails(tag: String): HashTag

    suspend fun getHashtagsByType(type: String): PagedResponse<HashTag>

    suspend fun getVideosByHashtagAndType(id: Int, type: Tab.Type): PagedResponse<Video>

    /**
     * Takes the full next-page URL from a previous PagedResponse rather than a page number.
     */
    suspend fun paginateHashtag(nextPageUrl: String): PagedResponse<HashTag>
}
