/*
 * Turns server video responses into UI videos, either paged or as plain lists, and into cache
 * entities. toPagedVideos and toVideos send each item through toVideo, which passes the nested
 * sound and user to their own mappers. toEntity keeps only the ids of those objects and adds an
 * ordering stamp taken from a counter shared by all calls on this instance.
 */
package app.mapper

import app.user.data.UserMapper
import sound.repository.SoundMapper
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.video.local.model.VideoEntity
import tiktok.video.app.data.video.remote.model.VideoRS
import tiktok.video.app.ui.video.model.Video
import java.util.concurrent.atomic.AtomicLong

/**
 * Each instance has its own counter, so the stamps only order entities built by the same mapper.
 */
class VideoMapper(
    val soundMapper: SoundMapper,
    val userMapper: UserMapper,
) {
    /**
     * Created lazily, so the starting value is the time of first access, not of construction;
     * toEntity stamps each cached video from it, so the cache keeps the order videos arrive in.
     */
    private val lastTimestamp by lazy {
        AtomicLong(
            System.currentTimeMillis(),
        )
    }

    /**
     * Only the items are converted; the total, the next page URL and the last-page value are
     * copied unchanged.
     */
    fun toPagedVideos(pagedResponse: PagedResponse<VideoRS>): PagedResponse<Video> {
        return PagedResponse(
            pagedResponse.total,
            items = toVideos(pagedResponse.items),
            nextPageUrl = pagedResponse.nextPageUrl,
            lastPage = pagedResponse.lastPage,
        )
    }

    fun toVideos(videosRS: List<VideoRS>): List<Video> {
        return videosRS.map {
            toVideo(it)
        }
    }

    fun toVideo(videoRS: VideoRS): Video {
        // A missing description becomes an empty string, here and in toEntity, while a missing
        // sound or user stays null.
        return Video(
            id = videoRS.id,
            description = videoRS.description ?: "",
            isLiked = videoRS.liked,
            thumbnail = videoRS.thumbnail,
            gif = videoRS.gif,
            isPrivate = videoRS.isPrivate,
            isPinned = videoRS.isPinned,
            commentsAllowed = videoRS.commentsAllowed,
            duetsAllowed = videoRS.duetsAllowed,
            likesCount = videoRS.likesCount,
            commentsCount = videoRS.commentsCount,
            viewsCount = videoRS.viewsCount,
            sharesCount = videoRS.sharesCount,
            userId = videoRS.userId,
            soundId = videoRS.soundId,
            isOriginalSound = videoRS.isOriginalSound,
            isDuet = videoRS.isDuet,
            promoLink = videoRS.promoLink,
            createdAt = videoRS.createdAt,
            updatedAt = videoRS.updatedAt,
            deletedAt = videoRS.deletedAt,
            sound = videoRS.sound?.let {
                soundMapper.mapSound(it)
            },
            user = videoRS.user?.let {
                userMapper.rsToUser(it)
            },
            url = videoRS.url,
            hlsUrl = videoRS.hlsUrl,
        )
    }

    /**
     * The entity is built by position, so the argument order must match the VideoEntity
     * constructor. incrementAndGet makes the stamps strictly rising even within one millisecond: a
     * first access at 1000 gives 1001 for the first video and 1002 for the next.
     */
    fun toEntity(videoRS: VideoRS) = VideoEntity(
        videoRS.id, videoRS.url, videoRS.hlsUrl, videoRS.description ?: "", videoRS.thumbnail,
        videoRS.liked, videoRS.likesCount, videoRS.commentsCount, videoRS.sharesCount, videoRS.gif,
        videoRS.isPrivate, videoRS.isPinned, videoRS.commentsAllowed, videoRS.duetsAllowed,
        videoRS.viewsCount, videoRS.userId, videoRS.soundId, videoRS.isOriginalSound, videoRS.isDuet,
        videoRS.promoLink, videoRS.createdAt, videoRS.updatedAt, videoRS.deletedAt,
        lastTimestamp.incrementAndGet()
    )
}
