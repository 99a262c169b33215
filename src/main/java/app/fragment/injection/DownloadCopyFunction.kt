/*
 * Saves a finished video file to the shared Downloads collection and hands the result to the
 * owning fragment. From Android 10 on, it writes through MediaStore directly. It inserts a pending
 * entry, copies the bytes in and marks the entry complete. It then passes the new Uri to the
 * fragment's downloadVideo and deletes the source file. On older versions it stores a
 * SaveVideoToFileAction as the fragment's pendingAction and requests storage permissions, leaving
 * the save to that action once the permission result arrives.
 */
package app.fragment.injection

import android.Manifest
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.util.showToast
import tiktok.video.app.R
import java.io.File
import java.io.FileOutputStream

class DownloadCopyFunction(
    private val owner: VideoItemFragment
) : (File) -> Unit {
    override fun invoke(file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val main = owner
            try {
                val timestamp = System.currentTimeMillis()
                // The name reuses the same millisecond value written to the date columns below, so
                // each save gets its own file name unless two happen in the same millisecond.
                val fileName = "Clip_$timestamp.mp4"
                val values = ContentValues().apply {
                    put(MediaStore.Downloads.TITLE, fileName)
                    put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                    put(MediaStore.Downloads.DATE_MODIFIED, timestamp)
                    put(MediaStore.Video.Media.DATE_ADDED, timestamp)
                    put(MediaStore.Video.Media.SIZE, file.length())
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                    // IS_PENDING 1 keeps the new entry hidden from other apps until it is set back
                    // to 0 after the copy.
                    put(MediaStore.Downloads.IS_PENDING, 1)
                }
                val resolver = main.requireContext().contentResolver
                val uri: Uri? =
                    resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)

                if (uri != null) {
                    resolver.openFileDescriptor(uri, "w")?.use { descriptor ->
                        FileOutputStream(descriptor.fileDescriptor).use { fileFetcher ->
                            fileFetcher.write(file.readBytes())
                        }
                    }

                    // Mark file as complete in MediaStore
                    values.clear()
                    values.put(MediaStore.Downloads.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)

                    main.downloadVideo(uri)
                } else {
                    main.context?.showToast(R.string.download_video_failed)
                }

                // Delete the source file
                file.delete()
            } catch (ex: Exception) {
                // A case-insensitive match on ENOSPC in the message picks the out-of-space toast;
                // any other failure, including one with a null message, gets the generic failure
                // toast.
                if (ex.message != null && ex.message!!.contains("ENOSPC", true)) {
                    main.context?.showToast(R.string.device_out_of_space)
                } else {

                    main.context?.showToast(R.string.download_video_failed)
                }
                main.logger.e(ex)
            }
        } else {
            val main = owner
            // On these versions, writing to the public Downloads folder needs both storage
            // permissions, so the save waits for the request's result.
            main.pendingAction = SaveVideoToFileAction(main, file)
            main.permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }
}
