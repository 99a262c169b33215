/*
 * Relays the editor's processing callbacks: progress becomes a whole percentage in the dialog, and
 * completion builds the timelines and then starts the preview.
 */
package app.camera.actions

import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import kotlinx.coroutines.flow.update
import tiktok.video.app.ui.camera.VideoEditFragment

/**
 * Processing the video for editing: its progress shows in the dialog; once done, the thumbnails are
 * in, so the three timelines are built and the preview starts.
 */
class VideoProcessListener(
    private val fragment: VideoEditFragment
) : TXVideoEditer.TXVideoProcessListener {
    override fun onProcessProgress(progress: Float) {
        // Example: progress 0.374 shows as 37; toInt truncates, so 100 appears only at exactly
        // 1.0.
        fragment.binding?.progressDialog?.setProgress((progress * 100).toInt())
    }

    override fun onProcessComplete(result: TXVideoEditConstants.TXGenerateResult?) {
        // The stopped flag is cleared even when the view is gone; only the timeline and preview
        // steps need the binding.
        fragment.viewModel.isPreviewStopped.update { false }
        val binding = fragment.binding ?: return
        fragment.setupTimeline(binding.timelineVideoEffect)
        fragment.setupTimeline(binding.timelineVideoSpeed)
        fragment.setupTimeline(binding.timelineVideoFilter)
        fragment.startPreview()
    }
}
