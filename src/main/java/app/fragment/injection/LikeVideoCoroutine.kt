/*
 * Likes a video optimistically: it publishes the raised count before the request and restores the
 * original values if the repository reports failure.
 */
package app.fragment.injection

import tiktok.video.app.ui.video.VideoItemViewModel
import tiktok.video.app.ui.video.model.Video

internal suspend fun VideoItemViewModel.likeVideoTask(video: Video) {
    mutableVideo.value = video.copy(
        likesCount = video.likesCount + 1, isLiked = true
    )
    val result = videoRepo.likeVideo(video.id)
    if (!result) {
        // Rebuilt from the original video, so a count of 10 shown as 11 goes back to 10.
        mutableVideo.value = video.copy(
            likesCount = video.likesCount, isLiked = false
        )
    }
}
