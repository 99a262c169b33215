package app.mapper

import tiktok.video.app.data.video.local.model.VideoInputEntity
import tiktok.video.app.ui.camera.model.VideoInput

/**
 * Holds no state; every field but timestamp is copied from the draft.
 */
class VideoInputMapper() {
    fun toEntity(draft: VideoInput): VideoInputEntity {
        // Timestamp is taken at mapping time, not from the draft, so mapping the same draft twice
        // yields entities with different timestamps.
        return VideoInputEntity(
            timestamp = System.currentTimeMillis(),
            soundId = draft.soundId,
            hashtag = draft.hashtag,
            competitionId = draft.competitionId,
            duetUsername = draft.duetUsername,
            duetAllowed = draft.duetAllowed,
            processedVideoPath = draft.processedVideoPath,
            isFromDeeplink = draft.isFromDeeplink,
            contentSource = draft.contentSource,
            description = draft.description,
            isPrivate = draft.isPrivate,
            commentsAllowed = draft.commentsAllowed,
            languageCode = draft.languageCode,
        )
    }
}
