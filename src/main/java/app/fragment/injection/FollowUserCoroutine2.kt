/*
 * Sends a follow request and republishes the video with the author's following flag set to whether
 * the response succeeded.
 */
package app.fragment.injection

import timber.log.Timber
import tiktok.video.app.ui.video.VideoItemViewModel
import tiktok.video.app.ui.video.model.Video

internal suspend fun VideoItemViewModel.followUserTask(
    userId: Int, video: Video
) {
    try {
        val resp = userRepo.followUser(userId)
        mutableVideo.value = video.copy(
            user = video.user?.copy(following = resp.isSuccessful)
        )
    } catch (e: Exception) {
        // Errors are only logged, and the published video stays as it was.
        Timber.e(e)
    }
}
