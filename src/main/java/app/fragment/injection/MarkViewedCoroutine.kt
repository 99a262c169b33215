/*
 * Marks one video as viewed through the view model's repository, logging any exception rather than
 * rethrowing it.
 */
package app.fragment.injection

import timber.log.Timber
import tiktok.video.app.ui.video.VideoItemViewModel

class MarkViewedCoroutine(private val viewModel: VideoItemViewModel, private val vId: Int) {

    suspend fun run() {
        try {
            viewModel.videoRepo.markViewed(vId)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
