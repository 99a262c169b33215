package postvideo

import tiktok.video.app.ui.video.post.PostVideoViewModel

/**
 * Handles save draft.
 */
internal suspend inline fun PostVideoViewModel.draftSaveCoroutine() {
  // Runs in order in the caller's coroutine; saveVideo starts only after createDraft returns.
  videoRepository.createDraft(videoInput = videoInput)
  videoRepository.saveVideo(videoInput = videoInput)
}
