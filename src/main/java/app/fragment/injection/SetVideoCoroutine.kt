/*
 * Loads the given video's id from the view model's repository and returns the fetched result.
 */
package app.fragment.injection

import tiktok.video.app.ui.video.VideoItemViewModel
import tiktok.video.app.ui.video.model.Video

class SetVideoCoroutine(private val viewModel: VideoItemViewModel, private val video: Video) {

    suspend fun run() = viewModel.videoRepo.getVideo(video.id)
}
