/*
 * Takes a result code and posts work to the fragment's handler: on RESULT_OK, a share task for the
 * file; on any other code, a dismiss scheduler that receives that code.
 */
package app.sound

import android.app.Activity
import java.io.File
import sharetasks.FileSharePoster
import tiktok.video.app.ui.sound.SoundDetailFragment

class SoundFileShareHandler(
    private val fragment: SoundDetailFragment,
    private val file: File
) : (Int) -> Unit {
    override fun invoke(pluginResult: Int) {
        if (pluginResult == Activity.RESULT_OK) {
            fragment.handler.post(FileSharePoster(fragment, file, 1))
        } else {
            fragment.handler.post(SoundDetailDismissScheduler(fragment, pluginResult))
        }
    }
}
