package observers

import androidx.lifecycle.Observer
import tiktok.video.app.ui.camera.CameraCaptureFragment

/** The id of the sound picked for the recording. */
class SoundIdObserver(
    private val capturedFragment: CameraCaptureFragment,
) : Observer<Int> {
    override fun onChanged(value: Int) {
        capturedFragment.viewModel.generatedVideoInfo.soundId = value
    }
}
