/*
 * Posted runnable that finishes picking a sound by leaving the sound screen for the camera with
 * the downloaded file.
 */
package runnables

import androidx.navigation.fragment.findNavController
import app.camera.actions.CameraCaptureFragmentArgs
import timber.log.Timber
import tiktok.video.app.R
import tiktok.video.app.ui.camera.model.VideoInput
import tiktok.video.app.ui.sound.SoundDetailFragment

/**
 * Once a sound's file is downloaded to [path]: stops the player, closes the progress dialog and
 * opens the camera with the sound picked. [kind] 1 is this sound update (the only kind posted).
 */
class SoundUpdateTask(
    private val fragment: SoundDetailFragment,
    private val path: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Anything the player, the dialog or navigation throws is logged, so the task never throws.
        try {
            fragment.player?.stop()
            // The dialog is held through a reference that may be empty; dismissing is then
            // skipped.
            fragment.dialogRef?.get()?.dismiss()
            val viewModel = fragment.viewModel
            // The camera gets the sound's id and name from the view model, plus the local path.
            // The name is null when the sound has not loaded.
            fragment.findNavController().navigate(
                R.id.action_navigation_sound_detail_fragment_to_navigation_camera_capture_fragment,
                CameraCaptureFragmentArgs(
                    videoInput = VideoInput(viewModel.soundId, viewModel.sound.value?.name, path)
                ).toBundle()
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
