/*
 * On click, sets isReady to true, then runs VideoEditFragment.undoLastEffects on the fragment, in
 * that order.
 */
package app.camera.actions

import android.view.View
import kotlinx.coroutines.flow.update
import tiktok.video.app.ui.camera.VideoEditFragment

internal class OpenMusicPanelAction(
    private val fragment: VideoEditFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.viewModel.isReady.update { true }
        VideoEditFragment.undoLastEffects(fragment)
    }
}
