/*
 * Applies recorder callbacks to the capture screen's view model. A start event sets isRecording,
 * each progress report updates duration and the shown time, and completion either shows the error
 * or stores the video path and opens the editor. Progress also starts the automatic stop at the
 * length limit.
 */
package app.camera.actions

import android.os.Bundle
import app.util.showToast
import com.tencent.ugc.TXRecordCommon
import tiktok.video.app.ui.camera.CameraCaptureFragment
import tiktok.video.app.ui.camera.CameraCaptureViewModel

/**
 * Hears the recorder: progress moves the recorded length and its m:ss time (reaching the most
 * that may be recorded stops the recording), and the joined recording opens the editor.
 */
class RecordListener(
    private val capturedFragment: CameraCaptureFragment,
) : TXRecordCommon.ITXVideoRecordListener {

    override fun onRecordEvent(event: Int, param: Bundle?) {
        capturedFragment.logger.d("record event = $event")
        if (event == TXRecordCommon.EVT_ID_START_RECORD) {
            capturedFragment.viewModel.isRecording.value = true
        }
    }

    override fun onRecordProgress(milliSecond: Long) {
        val viewModel = capturedFragment.viewModel
        viewModel.duration.value = milliSecond
        // Example: 75400 ms gives 75 seconds, shown as 1:15; integer division drops the part of a
        // second.
        val seconds = milliSecond / 1000
        viewModel.time.value = "%d:%02d".format(seconds / 60, seconds % 60)
        viewModel.setStatus(47)
        // The stop is skipped when the recorder is already stopped or a stop is already under way,
        // so later reports past the limit do not start another one.
        if (milliSecond >= viewModel.recordConfig().maxDuration &&
            viewModel.recordState != RecordState.RecordStateStopped &&
            !viewModel.isStoppingRecording.value
        ) {
            capturedFragment.binding?.let { CameraStopRecordAction(capturedFragment).invoke(it.root) }
        }
    }

    override fun onRecordComplete(result: TXRecordCommon.TXRecordResult?) {
        val viewModel = capturedFragment.viewModel
        viewModel.isStoppingRecording.value = false
        capturedFragment.binding?.processDialog?.dismiss()
        // A missing result, a nonzero retCode or an empty path each count as failure; the toast
        // appears only while the fragment is added, with empty text when there is no message.
        if (result == null || result.retCode != 0 || result.videoPath.isNullOrEmpty()) {
            capturedFragment.logger.d("record complete : error ----> ${result?.descMsg}")
            if (capturedFragment.isAdded) capturedFragment.showToast(result?.descMsg ?: "")
            return
        }
        viewModel.generatedVideoInfo.generatedVideoPath = result.videoPath
        // Caps the stored length at MAX_DURATION_MS; shorter lengths pass through unchanged.
        viewModel.duration.value = viewModel.duration.value.coerceAtMost(CameraCaptureViewModel.MAX_DURATION_MS)
        // The editor opens only while the fragment is resumed; a recording that completes
        // otherwise keeps its path but does not navigate.
        if (capturedFragment.isResumed) capturedFragment.openVideoEditor(viewModel.generatedVideoInfo)
    }
}
