/*
 * Hides the replace-sound button, then passes a one-space string to the editor's setBGM, which is
 * skipped while videoEditer is null.
 */
package app.camera.actions

import android.view.View
import app.databinding.VideoEditBinding
import tiktok.video.app.ui.camera.VideoEditFragment

internal class HideReplaceSoundAction(
    private val binding: VideoEditBinding,
    private val fragment: VideoEditFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.btnReplaceSound.visibility = View.GONE
        fragment.viewModel.videoEditer?.setBGM(" ")
    }
}
