// Stand-in for the file downloader library's listener (not served by Maven Central): the calls a
// download makes on the main thread as it starts, progresses and ends.
package download

import android.net.Uri

abstract class DownloadCallback {
    open fun onStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
        info: DownloadInfo
    ) = Unit

    open fun onProgress(url: String?, downloaded: Long, total: Long, elapsed: Long) = Unit

    /** error is null on success, when uri names the written file. */
    open fun onResult(error: Throwable?, uri: Uri?, url: String?, info: DownloadInfo): Boolean = false
}
