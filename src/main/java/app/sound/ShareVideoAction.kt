/*
 * Copies a video file into a folder on external storage under a name built from the current time
 * in milliseconds, then reports the outcome through a SoundFileShareHandler built from the
 * fragment. It runs as a zero-argument function. Errors mentioning ENOSPC get a storage-full
 * message, all others a generic save error, and every error is logged.
 */
package app.sound

import android.os.Environment
import java.io.File
import timber.log.Timber
import tiktok.video.app.R
import tiktok.video.app.ui.sound.SoundDetailFragment

class ShareVideoAction(val file: File, val fragment: SoundDetailFragment) : () -> Unit {
    override fun invoke() {
        val videoFile = file
        val fileHandler = SoundFileShareHandler(fragment, videoFile)
        val time = System.currentTimeMillis()
        val fileName = "Vidora_$time.mp4"
        val path = "${Environment.getExternalStorageDirectory()}/Vidora"
        val outputFile = File(path, fileName)
        try {
            val destination = outputFile
            // The parent is only created when it is known and missing; a null parent leaves this
            // false and skips mkdirs.
            if (destination.parentFile?.exists() == false) {
                destination.parentFile?.mkdirs()
            }
            // Overwrite is on, so a file with the same millisecond-based name is replaced instead
            // of failing.
            videoFile.copyTo(destination, true)

            fileHandler.showMessage(-1)
        } catch (e: Exception) {
            // The match ignores case, and a null message falls through to the generic error.
            if (e.message?.contains("ENOSPC", true) == true) {
                fileHandler.showMessage(R.string.storage_full_message)
            } else {
                fileHandler.showMessage(R.string.error_video_save)
            }
            Timber.tag("ShareVideoFragment")
            Timber.e(e)
        }
    }
}
