/*
 * Sets isReady to true first, then applies the speed settings through applySpeedEffect.
 */
package app.camera.actions

import android.view.View
import kotlinx.coroutines.flow.update
import tiktok.video.app.ui.camera.VideoEditFragment

/** The speed panel's close: no panel is open any more, and the speed settings are applied. */
internal class VideoEditFinishAction(
    private val fragment: VideoEditFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.viewModel.isReady.update { true }
        fragment.applySpeedEffect()
    }
}
