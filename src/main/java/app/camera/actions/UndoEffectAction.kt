/*
 * Undoes the most recent edit effect: playback stops, the editor drops its last effect, the
 * timeline removes its last mark, and preview restarts.
 */
package app.camera.actions

import android.view.View
import java.util.NoSuchElementException
import app.databinding.VideoEditBinding
import kotlinx.coroutines.flow.update
import tiktok.video.app.ui.camera.VideoEditFragment

internal class UndoEffectAction(
    private val fragment: VideoEditFragment,
    private val binding: VideoEditBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.stopPlayback()
        fragment.viewModel.videoEditer?.deleteLastEffect()
        binding.videoTimeline.getVideoProgressController()?.markView?.removeLastMark()
        fragment.startPreview()
        fragment.viewModel.pendingEffects--
        fragment.viewModel.pendingEffectsFlow.update { it - 1 }
        // An empty effectStack makes pop throw NoSuchElementException, which is logged instead of
        // ending the click.
        try {
            fragment.viewModel.effectStack.pop()
        } catch (e: NoSuchElementException) {
            fragment.logger.e(e)
        }
    }
}
