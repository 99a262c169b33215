/*
 * Download callback for VideoDownloader: it logs start and result, maps byte progress onto the
 * first half of the progress dialog, and posts the downloaded file to onFinished on the main
 * looper once curOffset equals totalSize.
 */
package app.download

import android.net.Uri
import java.io.File
import download.DownloadCallback
import download.DownloadInfo

internal class VideoDownloadListener(
    private val downloader: VideoDownloader,
    private val onFinished: (File) -> Unit,
    private val file: File
) : DownloadCallback() {

    override fun onStart(
        url: String?,
        path: String?,
        name: String?,
        type: String?,
        size: Long,
        info: DownloadInfo
    ) {
        downloader.getLogger().d("downloadVideo onStart")
    }

    override fun onProgress(url: String?, curOffset: Long, totalSize: Long, speed: Long) {
        downloader.getLogger()
            .d("downloadVideo onProgress total $totalSize, downloaded $curOffset")
        // Download fills the first half of the bar (0..50); processing uses the rest. An unknown
        // totalSize of 0 counts as no progress.
        val progressD = if (totalSize > 0) 100 * curOffset / totalSize else 0
        // Example: 600 of 1000 bytes gives 60, halved to 30; the cap keeps the download half at or
        // below 50.
        var progressInt: Int = progressD.toInt() / 2
        if (progressInt > 50) progressInt = 50
        downloader.showProgress(progressInt)
        // Completion is detected here, not in onResult, so onFinished runs only on a progress call
        // whose offset matches the total.
        if (curOffset == totalSize) downloader.mainHandler.value.post {
            onFinished(file)
        }
    }

    override fun onResult(
        error: Throwable?,
        uri: Uri?,
        path: String?,
        info: DownloadInfo
    ): Boolean {
        downloader.getLogger().d("downloadVideo onResult")
        return false
    }
}
