/*
 * Flips effectPanelVisibility with update, so each tap undoes the one before it.
 */
package app.camera.actions

import android.view.View
import kotlinx.coroutines.flow.update
import tiktok.video.app.ui.camera.CameraCaptureFragment

/** The speed button shows or hides the speed choices. */
class SpeedChoicesToggleAction(
    private val capturedFragment: CameraCaptureFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        capturedFragment.viewModel.effectPanelVisibility.update { !it }
    }
}
