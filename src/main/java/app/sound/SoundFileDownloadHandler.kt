/*
 * Takes a result code and posts follow-up work to the fragment's handler: on RESULT_OK, a download
 * task for the file; on any other code, a dismiss task that receives that code.
 */
package app.sound

import android.app.Activity
import java.io.File
import downloadtasks.FileDownloadPoster
import tiktok.video.app.ui.sound.SoundDetailFragment

class SoundFileDownloadHandler(
    private val fragment: SoundDetailFragment,
    private val file: File
) : (Int) -> Unit {
    override fun invoke(pluginResult: Int) {
        if (pluginResult == Activity.RESULT_OK) {
            fragment.handler.post(FileDownloadPoster(fragment, file, 3))
        } else {
            fragment.handler.post(SoundDetailDismissPoster(fragment, pluginResult))
        }
    }
}
