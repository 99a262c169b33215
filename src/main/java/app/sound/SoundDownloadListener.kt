/*
 * Turns download callbacks for a sound into a single integer callback: 0 when the downloaded byte
 * count equals the total, and -1 when the result carries an error. Start events are only logged,
 * and onResult always returns false.
 */
package app.sound

import android.net.Uri
import download.DownloadCallback
import download.DownloadInfo
import timber.log.Timber

class SoundDownloadListener(private val callback: (progress: Int) -> Unit) : DownloadCallback() {

    override fun onStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
        info: DownloadInfo
    ) {
        Timber.d("downloadSound onStart")
    }

    override fun onProgress(url: String?, downloaded: Long, total: Long, elapsed: Long) {
        Timber.d(
            "downloadSound onProgress total %d, downloaded %d".format(
                total, downloaded
            )
        )
        // Intermediate progress is not forwarded. Only exact completion fires the callback.
        if (downloaded == total) callback(0)
    }

    override fun onResult(error: Throwable?, uri: Uri?, url: String?, info: DownloadInfo): Boolean {
        Timber.d("downloadSound onResult")
        if (error != null) callback(-1)
        return false
    }
}
