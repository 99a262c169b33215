/*
 * Function-typed click handler that launches the fragment's picker with a single video MIME
 * filter.
 */
package recordvideo

import android.view.View
import tiktok.video.app.ui.recording.RecordVideoFragment

/** Opens the document picker on videos kept on the device. */
class PickVideoClickHandler(private val fragment: RecordVideoFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.pickVideoLauncher.launch(arrayOf("video/*"))
    }
}
