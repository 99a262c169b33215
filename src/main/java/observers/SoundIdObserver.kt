/*
 * Writes a picked sound id into whichever screen built the observer.
 */
package observers

import androidx.lifecycle.Observer
import tiktok.video.app.ui.camera.CameraCaptureFragment
import tiktok.video.app.ui.camera.VideoEditFragment

/** The id of the sound picked for the recording (or, on the edit screen, for its music). */
class SoundIdObserver private constructor(
    private val capturedFragment: CameraCaptureFragment?,
    private val editFragment: VideoEditFragment?,
) : Observer<Int> {
    /**
     * The primary constructor is private, so exactly one fragment is set and only one of the two
     * assignments below ever takes effect.
     */
    constructor(capturedFragment: CameraCaptureFragment) : this(capturedFragment, null)

    constructor(editFragment: VideoEditFragment) : this(null, editFragment)

    override fun onChanged(value: Int) {
        capturedFragment?.viewModel?.generatedVideoInfo?.soundId = value
        editFragment?.viewModel?.bgmId = value
    }
}
