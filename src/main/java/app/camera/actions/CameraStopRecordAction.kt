/*
 * Handles the stop button. If no generated video path is stored yet, it shows the progress dialog,
 * stops music and recording, halts the progress bar, clears the recording flags and moves the
 * record state to Stopped. Once a path is stored, a press skips all of that and opens the video
 * editor with the generated info.
 */
package app.camera.actions

import android.view.View
import kotlin.jvm.internal.Lambda
import tiktok.video.app.ui.camera.CameraCaptureFragment

class CameraStopRecordAction(
    private val cameraFragment: CameraCaptureFragment,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        if (cameraFragment.viewModel.generatedVideoInfo.generatedVideoPath.isNullOrEmpty()) {
            cameraFragment.isAudioFocusHeld = true
            cameraFragment.binding!!.processDialog.show(-1)
            cameraFragment.viewModel.isStoppingRecording.value = true
            cameraFragment.logger.d("stop recording")
            cameraFragment.viewModel.record?.stopBGM()
            cameraFragment.viewModel.record?.stopRecord()
            cameraFragment.viewModel.isResumeState.value = false
            cameraFragment.binding!!.progressBar.stop()
            cameraFragment.viewModel.isRecording.value = false
            cameraFragment.viewModel.setStatus(47)
            // The state is read before updateRecordState overwrites it, so audio focus and music
            // are released only when a session was not already stopped.
            if (cameraFragment.viewModel.recordState != RecordState.RecordStateStopped) {
                cameraFragment.abandonAudioFocus()
                cameraFragment.pauseBgm()
            }
            cameraFragment.viewModel.updateRecordState(RecordState.RecordStateStopped)
            cameraFragment.binding!!.recordButton.reset()
        } else {
            cameraFragment.openVideoEditor(cameraFragment.viewModel.generatedVideoInfo)
        }
    }
}
