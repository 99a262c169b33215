/*
 * Toggles the mute flag, so true becomes false and false becomes true, and sets the flash and busy
 * flags to false on each click.
 */
package app.camera.actions

import android.view.View
import kotlinx.coroutines.flow.update
import tiktok.video.app.ui.camera.CameraCaptureFragment

internal class ResetRecordFlagsAction(
    private val fragment: CameraCaptureFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.viewModel.isMuted.update { !fragment.viewModel.isMuted.value }
        fragment.viewModel.isFlashOn.update { false }
        fragment.viewModel.isBusy.update { false }
    }
}
