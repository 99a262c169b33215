package callbacks

import androidx.lifecycle.Observer
import tiktok.video.app.ui.camera.CameraCaptureFragment

/** The name of the sound picked for the recording becomes its title. */
class SoundNameObserver(
    private val capturedFragment: CameraCaptureFragment,
    private val feature: Int,
) : Observer<String> {
    override fun onChanged(value: String) {
        capturedFragment.viewModel.generatedVideoInfo.soundName = value
        capturedFragment.viewModel.videoTitle.value = value
    }
}
