/*
 * Handles the system back press on the capture screen: an active recording is paused first, then
 * the press either cancels saving or merging, is held with a toast while processing runs, asks for
 * confirmation when recorded parts exist, or leaves the screen.
 */
package tiktok.video.app.ui.camera

import androidx.activity.OnBackPressedCallback
import app.camera.actions.RecordState
import util.FontLoader
import app.util.ToastHelper
import kotlinx.coroutines.flow.update
import player.VideoPlayerManager
import tiktok.video.app.R

class BackPressCallback(capturedFragment: CameraCaptureFragment) :
    OnBackPressedCallback(true) {

    private val fragment = capturedFragment

    override fun handleOnBackPressed() {
        fragment.apply {
            // Pause an ongoing recording first
            when (viewModel.recordState) {
                // Ready and recording are the states passed to pauseRecording; other states go on
                // unchanged.
                RecordState.RecordStateReady, RecordState.RecordStateRecording -> {
                    pauseRecording()
                }

                else -> {
                    //Do Nothing!
                }
            }
            // While saving or merging, the press only clears both flags and the screen stays open.
            if (viewModel.isSaving.value || viewModel.isMerging.value) {
                viewModel.isSaving.update { false }
                viewModel.isMerging.update { false }
            } else if (viewModel.isProcessing.value) {
                ToastHelper.showToast(
                    /* fragment = */ fragment,
                    /* log = */ "Please wait to complete the video processing or else your data will be loast!"
                )
            } else {
                // Recorded parts exist: ask for confirmation before leaving
                if (viewModel.record?.partsManager?.partsPathList?.isNotEmpty() == true)
                    // With no context no dialog appears, and the press is consumed without
                    // leaving.
                    context?.let { currentContext ->
                        FontLoader.showDialog(
                            /* context = */ currentContext,
                            /* iconRes = */ R.drawable.ic_caution,
                            /* heading = */ R.string.heading_leave,
                            /* message = */ R.string.are_you_leave_recording,
                            yesAction = {
                                viewModel.record?.partsManager?.deleteAllParts()
                                this@BackPressCallback.remove()
                                VideoPlayerManager.instance.releasePlayers()
                                activity?.onBackPressed()
                            }
                        )
                    }
                else {
                    // The callback is removed before the press is dispatched again; otherwise
                    // onBackPressed would route the press back to this callback instead of leaving
                    // the screen.
                    this@BackPressCallback.remove()
                    VideoPlayerManager.instance.releasePlayers()
                    activity?.onBackPressed()
                }
            }
        }
    }
}
