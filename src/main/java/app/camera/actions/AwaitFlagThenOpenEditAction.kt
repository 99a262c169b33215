package app.camera.actions

import android.view.View
import kotlinx.coroutines.flow.update
import tiktok.video.app.ui.camera.VideoEditFragment

/**
 * Sets the view model's isReady flag to true, then applies the audio settings.
 */
internal class AwaitFlagThenOpenEditAction(
    private val fragment: VideoEditFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        val isReady = fragment.viewModel.isReady
        // Sets isReady before applyAudioSettings runs, so that call already sees the flag as true.
        isReady.update { true }
        VideoEditFragment.applyAudioSettings(fragment)
    }
}
