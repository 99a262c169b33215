/*
 * Deletes one draft by passing it straight to the view model's video repository.
 */
package injection.draft

import tiktok.video.app.ui.camera.model.VideoInput
import tiktok.video.app.ui.video.draft.DraftVideosViewModel

suspend fun deleteDraft(viewModel: DraftVideosViewModel, videoInput: VideoInput) {
    viewModel.videoRepo.deleteDraft(videoInput)
}
