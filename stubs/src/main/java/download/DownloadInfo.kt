// Stand-in for the file downloader library's download details (not served by Maven Central):
// what the download callbacks are told about a running download.
package download

import java.io.File

class DownloadInfo(val url: String, val file: File) {
    var contentLength: Long = -1L
    var mimeType: String? = null
}
