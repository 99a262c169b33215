package observers

import android.os.Parcelable
import androidx.lifecycle.Observer
import tiktok.video.app.ui.camera.CameraCaptureFragment
import tiktok.video.app.ui.sound.model.Sound

/** The sound picked for the recording: its id, name and file become the background music. */
class SoundObserver private constructor(
    private val capturedFragment: CameraCaptureFragment?,
) : Observer<Parcelable> {

    constructor(capturedFragment: CameraCaptureFragment, feature: Int) : this(capturedFragment)

    override fun onChanged(value: Parcelable) {
        val sound = value as? Sound ?: return
        capturedFragment?.viewModel?.let { viewModel ->
            viewModel.generatedVideoInfo.soundId = sound.id
            viewModel.generatedVideoInfo.soundName = sound.name
            viewModel.generatedVideoInfo.soundPath = sound.url
            viewModel.videoTitle.value = sound.name
            viewModel.loadSound(sound.url)
        }
    }
}
