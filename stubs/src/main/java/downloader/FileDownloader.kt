// Stand-in for the file downloader library (not served by Maven Central): fetches a URL into a
// file on a background thread and reports start, progress and result on the main thread.
package downloader

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import download.DownloadCallback
import download.DownloadInfo
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class FileDownloader private constructor(private val context: Context) {

    fun load(url: String) = Request(url)

    class Options {
        var resumable: Boolean = true
        var overwrite: Boolean = false
    }

    class Request(val url: String) {
        val options = Options()
        private var target: File? = null

        fun into(file: File): Request = apply { target = file }

        fun start(callback: DownloadCallback) {
            val file = checkNotNull(target) { "No target file" }
            val info = DownloadInfo(url, file)
            val main = Handler(Looper.getMainLooper())
            Thread {
                val began = System.currentTimeMillis()
                try {
                    if (file.exists() && file.length() > 0 && !options.overwrite) {
                        main.post { callback.onProgress(url, file.length(), file.length(), 0L) }
                    } else {
                        val connection = URL(url).openConnection() as HttpURLConnection
                        try {
                            if (connection.responseCode !in 200..299) {
                                throw java.io.IOException("HTTP ${connection.responseCode} for $url")
                            }
                            info.contentLength = connection.contentLengthLong
                            info.mimeType = connection.contentType
                            main.post {
                                callback.onStart(url, null, connection.getHeaderField("Content-Disposition"),
                                    info.mimeType, info.contentLength, info)
                            }
                            var downloaded = 0L
                            connection.inputStream.use { input ->
                                file.outputStream().use { output ->
                                    val buffer = ByteArray(8192)
                                    while (true) {
                                        val read = input.read(buffer)
                                        if (read < 0) break
                                        output.write(buffer, 0, read)
                                        downloaded += read
                                    }
                                }
                            }
                            val total = downloaded
                            main.post { callback.onProgress(url, total, total, System.currentTimeMillis() - began) }
                        } finally {
                            connection.disconnect()
                        }
                    }
                    main.post { callback.onResult(null, Uri.fromFile(file), url, info) }
                } catch (e: Exception) {
                    main.post { callback.onResult(e, null, url, info) }
                }
            }.start()
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = FileDownloader(context)
    }
}
