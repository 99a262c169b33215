package postvideo

import tiktok.video.app.ui.video.post.PostVideoViewModel

/**
 * Handles save draft.
 */
internal suspend inline fun PostVideoViewModel.draftSaveCoroutine() {
  // Runs in the caller's coroutine; the input is stored as a draft (keyed by its video).
  videoRepository.saveDraft(videoInput = videoInput)
}
