/*
 * Reports a video download to a SoundDetailFragment. Each progress event becomes a percentage that
 * is posted to the fragment's handler for SoundDetailProgressUpdater. The result calls back with a
 * localized error message on failure, or null on success.
 */
package app.sound

import android.net.Uri
import download.DownloadCallback
import download.DownloadInfo
import timber.log.Timber
import tiktok.video.app.R
import tiktok.video.app.ui.sound.SoundDetailFragment

class VideoDownloadListener(
    private val callback: (error: String?) -> Unit,
    private val fragment: SoundDetailFragment
) : DownloadCallback() {

    override fun onStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
        info: DownloadInfo
    ) {
        Timber.d("downloadVideo onStart")
    }

    override fun onProgress(url: String?, downloaded: Long, total: Long, elapsed: Long) {
        Timber.d("downloadVideo onProgress total %d, downloaded %d".format(total, downloaded))

        // For example, 250 of 1000 bytes gives 25. A total of zero or below gives 0 and avoids
        // dividing by zero.
        val progress = if (total > 0) (downloaded * 100 / total).toInt() else 0

        // The update is posted to the fragment's handler. It is skipped when the dialog is gone.
        fragment.handler.post {
            SoundDetailProgressUpdater(fragment, progress).run()
        }
    }

    override fun onResult(error: Throwable?, uri: Uri?, url: String?, info: DownloadInfo): Boolean {
        Timber.d("downloadVideo onResult")
        if(error != null) {
            // A null fragment context also yields null here.
            callback(fragment.context?.getString(R.string.common_sound_video_download_error))
        } else {
            callback(null)
        }
        return false
    }
}
