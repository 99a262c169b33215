/*
 * Streams the file into the sink through one reused okio Buffer, in chunks of at most 8192 bytes.
 * onProgress is called after each chunk, on whichever thread writes the body.
 */
package app.upload

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source
import java.io.File

/**
 * The body of a file upload that reports, after each chunk it writes, the share sent so far in
 * percent (0 to 100).
 */
class ProgressRequestBody(
    private val contentType: MediaType,
    private val file: File,
    private val onProgress: (Float) -> Unit
) : RequestBody() {

    override fun contentType() = contentType

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        var sent = 0L
        file.source().use { source ->
            val buffer = Buffer()
            while (true) {
                val read = source.read(buffer, 8192L)
                if (read == -1L) break
                sink.write(buffer, read)
                sent += read
                // If bytes are read while total is zero, 100 is reported instead of dividing by
                // zero. For example, a 20000-byte file read in full 8192-byte chunks reports
                // 40.96, then 81.92, then 100.
                onProgress(if (total == 0L) 100f else sent * 100f / total)
            }
        }
    }
}
