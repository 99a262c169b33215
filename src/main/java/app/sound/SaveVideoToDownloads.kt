/*
 * Saves a downloaded video file into the public Downloads collection when invoked with a
 * permission string. On Android 10 and above it inserts a MediaStore entry, copies the file into
 * it and reports the outcome through SoundFileDownloadHandler. On older versions it stores a
 * ShareVideoAction on the fragment and launches the storage permission request, so that action
 * does the saving.
 */
package app.sound

import android.Manifest
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber
import tiktok.video.app.R
import tiktok.video.app.ui.sound.SoundDetailFragment

class SaveVideoToDownloads(private val fragment: SoundDetailFragment, private val file: File) :
    Function1<String, Unit> {
    override fun invoke(permission: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val context = fragment.requireContext()
            val handler = SoundFileDownloadHandler(fragment, file)
            try {
                val timestamp = System.currentTimeMillis()
                val name = "Vidora_$timestamp.mp4"
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.TITLE, name)
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp)
                    put(MediaStore.MediaColumns.DATE_ADDED, timestamp)
                    put(MediaStore.MediaColumns.SIZE, file.length())
                    put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                    // IS_PENDING 1 keeps the entry hidden from other apps until the copy is done
                    // and the flag is cleared below.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
                val cr = context.contentResolver
                val uri = cr.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)

                if(uri == null) {
                    handler.showMessage(R.string.common_sound_video_download_error)
                } else {

                    // The whole file is read into memory and written in one call. If
                    // openFileDescriptor returns null, nothing is written but the entry is still
                    // marked finished.
                    cr.openFileDescriptor(uri, "w")?.use { pfd ->
                        FileOutputStream(pfd.fileDescriptor).use { out -> out.write(file.readBytes()) }
                    }

                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)

                    cr.update(uri, values, null, null)

                    // -1 signals success. The error branches pass a string resource id instead.
                    handler.showMessage(-1)
                }
                // The source file is deleted whether or not the insert returned a uri, but not
                // when an exception is thrown.
                file.delete()
            } catch (e: Exception) {
                // Errors whose message contains ENOSPC, ignoring case, get the out-of-memory
                // message.
                if(e.message?.contains("ENOSPC", true) == true) handler.showMessage(R.string.general_mem_error)
                else handler.showMessage(R.string.common_sound_video_download_error)
                Timber.tag("ShareVideoFragment").e(e)
            }

        } else {
            fragment.entryProvider = ShareVideoAction(file, fragment)
            fragment.permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }
}
