/*
 * Copies a video file into the public Downloads directory under a timestamped name and gets a
 * content URI for the copy from FileProvider. It then passes that URI to the fragment's download
 * handler. Any exception shows a toast and is logged.
 */
package app.fragment.injection

import android.os.Environment
import androidx.core.content.FileProvider
import app.util.showToast
import tiktok.video.app.R
import java.io.File

class SaveVideoToFileAction(private val fragment: VideoItemFragment, private val file: File):  () -> Unit {
    override fun invoke() {
        fragment.logger.apply {
            try {
                // The millisecond timestamp gives each save its own name, and the copy below
                // overwrites on a clash.
                val fileName = "Clipnest_${System.currentTimeMillis()}.mp4"

                val destinationFile =
                    (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()) + File.separator + fileName

                val destFile = File(destinationFile)

                file.copyTo(destFile, overwrite = true)

                // getUriForFile throws unless this authority matches a registered FileProvider
                // whose configured paths include the destination.
                val authority = fragment.requireContext().packageName + ".fileprovider"


                val fileUri = FileProvider.getUriForFile(fragment.requireContext(), authority, destFile)
                fragment.downloadVideo(fileUri)
            } catch (e: Exception) {
                // This is a case-insensitive match on the message: only errors mentioning ENOSPC
                // get the no-space toast.
                if (e.message?.contains("ENOSPC", true) == true) fragment.context?.showToast(R.string.str_storage_no_space) else fragment.context?.showToast(
                    R.string.str_something_went_wrong
                )

                e(e)
            }
        }
    }
}
