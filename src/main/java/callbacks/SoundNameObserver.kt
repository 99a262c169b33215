/*
 * The constructor chooses one of two roles. The camera role writes the name into the capture view
 * model. The edit role writes it into the edit view model and a text view. The other role's
 * properties stay null, so the safe calls skip them.
 */
package callbacks

import androidx.lifecycle.Observer
import app.databinding.VideoEditBinding
import tiktok.video.app.ui.camera.CameraCaptureFragment
import tiktok.video.app.ui.camera.VideoEditFragment

/**
 * The name of the sound picked for the recording becomes its title; on the edit screen it is the
 * chosen music's name, shown over the sound panel.
 */
class SoundNameObserver private constructor(
    private val capturedFragment: CameraCaptureFragment?,
    private val editBinding: VideoEditBinding?,
    private val editFragment: VideoEditFragment?,
) : Observer<String> {
    constructor(capturedFragment: CameraCaptureFragment, feature: Int) : this(capturedFragment, null, null)

    constructor(binding: VideoEditBinding, editFragment: VideoEditFragment, feature: Int) :
        this(null, binding, editFragment)

    override fun onChanged(value: String) {
        capturedFragment?.viewModel?.let {
            it.generatedVideoInfo.soundName = value
            it.videoTitle.value = value
        }
        // A null viewModel or selectedAudioName skips only this write; the text view below still
        // updates.
        editFragment?.viewModel?.selectedAudioName?.value = value
        editBinding?.startTimeText?.text = value
    }
}
