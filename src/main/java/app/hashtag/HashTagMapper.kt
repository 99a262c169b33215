/*
 * Converts remote hashtag responses into UI hashtag models, one at a time or as a whole page.
 */
package app.hashtag

import app.competition.CompetitionMapper
import dagger.Lazy
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.hashtag.remote.model.HashTagRS
import tiktok.video.app.ui.hashtag.model.HashTag

/**
 * Lazy defers creating the competition mapper until a hashtag with competitions is actually
 * mapped.
 */
class HashTagMapper(private val competitionMapper: Lazy<CompetitionMapper>) {

    /**
     * Fields are copied in order; because of the safe call, null competitions stay null and
     * competitionMapper.get() is not evaluated.
     */
    fun mapHashTag(hashTagRS: HashTagRS): HashTag {
        return HashTag(
                hashTagRS.id,
                hashTagRS.tag,
                hashTagRS.videosCount,
                hashTagRS.videoViewsCount,
                hashTagRS.videoLikesCount,
                hashTagRS.createdAt,
                hashTagRS.updatedAt,
                hashTagRS.deletedAt,
                hashTagRS.competitions?.map(competitionMapper.get()::toCompetition)
        )
    }

    /**
     * Only the items are converted; total, lastPage and nextPageUrl pass through unchanged, and an
     * empty item list maps to an empty list.
     */
    fun mapHashTagPage(hashTagsRS: PagedResponse<HashTagRS>): PagedResponse<HashTag> {
        return PagedResponse(
                hashTagsRS.total,
                hashTagsRS.items.map(::mapHashTag),
                hashTagsRS.lastPage,
                hashTagsRS.nextPageUrl
        )
    }

}
