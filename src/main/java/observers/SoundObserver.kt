/*
 * Applies a picked Sound to the capture or edit screen's view model. The public constructors set
 * exactly one screen, so one block runs per observer.
 */
package observers

import android.os.Parcelable
import androidx.lifecycle.Observer
import app.databinding.VideoEditBinding
import tiktok.video.app.ui.camera.CameraCaptureFragment
import tiktok.video.app.ui.camera.VideoEditFragment
import tiktok.video.app.ui.sound.model.Sound

/**
 * The sound picked for the recording: its id, name and file become the background music. On the
 * edit screen it becomes the video's music, its name shown over the sound panel.
 */
class SoundObserver private constructor(
    private val capturedFragment: CameraCaptureFragment?,
    private val editFragment: VideoEditFragment? = null,
    private val editBinding: VideoEditBinding? = null,
) : Observer<Parcelable> {

    constructor(capturedFragment: CameraCaptureFragment, feature: Int) : this(capturedFragment)

    constructor(editFragment: VideoEditFragment, binding: VideoEditBinding) :
        this(null, editFragment, binding)

    override fun onChanged(value: Parcelable) {
        // A Parcelable that is not a Sound is ignored.
        val sound = value as? Sound ?: return
        capturedFragment?.viewModel?.let { viewModel ->
            viewModel.generatedVideoInfo.soundId = sound.id
            viewModel.generatedVideoInfo.soundName = sound.name
            // The url is stored as the sound's path and passed to loadSound, and the name also
            // becomes the video title.
            viewModel.generatedVideoInfo.soundPath = sound.url
            viewModel.videoTitle.value = sound.name
            viewModel.loadSound(sound.url)
        }
        editFragment?.viewModel?.let { viewModel ->
            viewModel.bgmId = sound.id
            viewModel.selectedAudioName.value = sound.name
            // bgmPath and the video input's sound path both get the url, so the music path and the
            // input agree.
            viewModel.bgmPath = sound.url
            viewModel.videoInput.soundPath = sound.url
            editBinding?.startTimeText?.text = sound.name
        }
    }
}
