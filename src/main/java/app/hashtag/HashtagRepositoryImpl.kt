/*
 * Implements the hashtag repository by passing each request to the remote source and converting
 * the reply with the matching mapper. Single hashtags and hashtag pages go through HashTagMapper,
 * and video pages through VideoMapper. No caching or state is kept between calls.
 */
package app.hashtag

import app.mapper.VideoMapper
import app.remote.HashtagRemoteSource
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.hashtag.model.HashTag
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.util.view.Tab
import java.util.Locale

class HashtagRepositoryImpl(
        private val remoteSource: HashtagRemoteSource,
        private val hashtagMapper: HashTagMapper,
        private val videoMapper: VideoMapper
) : HashTagRepository {

    override suspend fun getHashtagDetails(tag: String): HashTag = tag
            .let { remoteSource.getHashtagDetails(it) }
            .let { hashtagMapper.mapHashTag(it) }

    /**
     * The tab's name is lowercased with the root locale so that the result does not depend on the
     * device language; a null tabName becomes an empty string and is still sent. For example, a
     * name of "Recent" is sent as "recent".
     */
    override suspend fun getVideosByHashtagAndType(id: Int, type: Tab.Type): PagedResponse<Video> = type
            .tabName
            ?.lowercase(Locale.ROOT)
            .orEmpty()
            .let { remoteSource.getVideosByHashtagAndType(id, it) }
            .let { videoMapper.toPagedVideos(it) }

    override suspend fun paginateHashtag(nextPageUrl: String): PagedResponse<HashTag> = nextPageUrl
            .let { remoteSource.paginateHashtag(it) }
            .let { hashtagMapper.mapHashTagPage(it) }

    override suspend fun getHashtagsByType(type: String): PagedResponse<HashTag> = type
            .let { remoteSource.getHashtagsByType(it) }
            .let { hashtagMapper.mapHashTagPage(it) }
}
