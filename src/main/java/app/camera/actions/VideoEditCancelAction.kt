/*
 * Detaches the generate listener, marks the preview as not stopped, then resumes playback from the
 * beginning; with no editor only the last two steps happen.
 */
package app.camera.actions

import kotlinx.coroutines.flow.update
import tiktok.video.app.ui.camera.VideoEditFragment

/**
 * The progress dialog's cancel: the running generation no longer reports here, the dialog goes and
 * the preview plays again from the start.
 */
internal class VideoEditCancelAction(
    private val fragment: VideoEditFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.editer?.setVideoGenerateListener(null)
        fragment.viewModel.isPreviewStopped.update { false }
        fragment.resumePlayback(true)
    }
}
