/*
 * Toggles a like optimistically. It updates the view model's video first, then calls the
 * repository. A failed call restores the original liked state and count, and a successful call
 * records a liked or unliked event.
 */
package app.fragment.injection

import androidx.core.os.bundleOf
import tiktok.video.app.ui.video.VideoItemViewModel
import tiktok.video.app.ui.video.model.Video

class ToggleLikeCoroutine(
    private val liked: Boolean,
    private val video: Video,
    private val viewModel: VideoItemViewModel,
    private val videoId: Int
  ) {
    suspend operator fun invoke() {
        // For example, unliking with 0 likes gives -1, which the next line clamps to 0.
        val count = if (liked) video.likesCount - 1 else video.likesCount + 1
       viewModel.mutableVideo.value = video.copy(isLiked = !liked, likesCount = count.coerceAtLeast(0L))
        val result = if (!liked) {
            viewModel.videoRepo.likeVideo(videoId)
        } else {
            viewModel.videoRepo.unlikeVideo(videoId)
        }
        if (!result) {
            // Rolls back to the state captured before the toggle.
            viewModel.mutableVideo.value = video.copy(isLiked = liked, likesCount = video.likesCount.coerceAtLeast(0L))
        } else {
            val event = if (liked) "VIDEO_UNLIKED" else "VIDEO_LIKED"
            viewModel.trackEvent(
                event,
                bundleOf("video_id" to video.id)
            )
        }
    }
}
