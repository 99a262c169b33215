/*
 * Clears the processing flag and the stopping flag, which RecordListener checks before its
 * automatic stop, then dismisses the dialog if the binding still exists.
 */
package app.camera.actions

import tiktok.video.app.ui.camera.CameraCaptureFragment

/** Cancelling the processing dialog leaves the processing state and hides the dialog. */
class CameraCaptureResetAction(
    private val capturedFragment: CameraCaptureFragment,
) : () -> Unit {
    override fun invoke() {
        capturedFragment.viewModel.isProcessing.value = false
        capturedFragment.viewModel.isStoppingRecording.value = false
        capturedFragment.binding?.processDialog?.dismiss()
    }
}
