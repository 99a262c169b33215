/*
 * Converts a camera draft to its stored entity and back, one field at a time. The two directions
 * mirror each other except for the creation time, which is set only on the way in, and the
 * category list, which is stored as one comma-joined string.
 */
package app.mapper

import tiktok.video.app.data.video.local.model.VideoInputEntity
import tiktok.video.app.ui.camera.model.VideoInput

class VideoInputMapper() {
    /**
     * createdAt is the wall-clock time of this call, so saving the same draft twice gives two
     * different stamps; the categories ["a", "b"] are stored as "a,b".
     */
    fun toEntity(draft: VideoInput): VideoInputEntity {
        return VideoInputEntity(
            createdAt = System.currentTimeMillis(),
            soundId = draft.soundId,
            hashtag = draft.hashtag,
            competitionId = draft.competitionId,
            duetUsername = draft.duetUsername,
            duetAllowed = draft.duetAllowed,
            uri = draft.processedVideoPath,
            isFromDeeplink = draft.isFromDeeplink,
            contentSource = draft.contentSource,
            description = draft.description,
            isPrivate = draft.isPrivate,
            commentsAllowed = draft.commentsAllowed,
            languageCode = draft.languageCode,
            selectedCategories = draft.selectedCategories.joinToString(","),
        )
    }

    /**
     * The stored draft as the camera and post screens use it; the video file comes back as the
     * processed video path.
     */
    fun toData(entity: VideoInputEntity): VideoInput {
        // Categories are split back on commas and blank pieces are dropped, so "a,b" gives ["a",
        // "b"] and a stored empty string gives an empty list instead of one blank entry. A null
        // column also gives an empty list, and the list is always mutable.
        return VideoInput(
            soundId = entity.soundId,
            hashtag = entity.hashtag,
            competitionId = entity.competitionId,
            duetUsername = entity.duetUsername,
            duetAllowed = entity.duetAllowed,
            processedVideoPath = entity.uri,
            isFromDeeplink = entity.isFromDeeplink,
            contentSource = entity.contentSource,
            description = entity.description,
            isPrivate = entity.isPrivate,
            commentsAllowed = entity.commentsAllowed,
            languageCode = entity.languageCode,
            selectedCategories = entity.selectedCategories?.split(',')?.filter { it.isNotBlank() }?.toMutableList()
                ?: mutableListOf()
        )
    }
}
