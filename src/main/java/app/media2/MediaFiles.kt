/*
 * Builds request bodies typed as multipart form data from strings, and creates empty files with
 * timestamped names under a directory. The companion also holds shared instances and named marker
 * values. toRequestBody works out the charset from the media type before it encodes the text.
 * createVideoFile is a thin wrapper that calls createFile with the extension and type fixed for an
 * MP4 video. The class itself implements two interfaces by passing each call on to another object.
 */
package app.media2

import app.media2.fb_2
import app.media2.gb_2
import di.g0_2
import ei.c_2
import java.io.File
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import r9.vk0
import r9.yj0
import zh.s_2

class MediaFiles : ia.p1_2, yj0 {

    companion object {

        @JvmField
        val defaultIterator: Iterator<*> = DefaultIterator()

        @JvmField
        val defaultIterable: Iterable<*> = DefaultIterable()

        @JvmField
        val instance = MediaFiles()

        @JvmField
        val secondInstance = MediaFiles()

        @JvmField
        val CONDITION_FALSE: Any = s_2("CONDITION_FALSE")

        @JvmField
        val LIST_EMPTY: Any = s_2("LIST_EMPTY")

        @JvmStatic
        fun toRequestBody(content: String): okhttp3.RequestBody {
            var contentType: di.z_2? = okhttp3.MultipartBody.FORM
            var charset: Charset = Charsets.UTF_8
            if (contentType != null) {
                // A null result means the media type carries no charset parameter, and that case
                // decides which of the two branches below runs.
                val resolvedCharset = contentType.a(null)
                if (resolvedCharset == null) {
                    // No charset in the media type: declare UTF-8 explicitly
                    contentType = di.z_2.a_2.b("$contentType; charset=utf-8")
                } else {
                    // The charset named in the media type wins over the UTF-8 default, and the
                    // bytes below are encoded with it.
                    charset = resolvedCharset
                }
            }
            // The body's length is a byte count taken after encoding, not the string's character
            // count, so multi-byte characters are counted correctly.
            val bytes = content.toByteArray(charset)
            val length = bytes.size
            c_2.c(bytes.size.toLong(), 0L, length.toLong())
            return g0_2(bytes, contentType, length, 0)
        }

        @JvmStatic
        fun String.createVideoFile(
            directory: File?,
            encryptedKey: String?,
            rootDir: String = ""
        ): File? {
            return createFile(
                this,
                directory,
                ".mp4",
                "video",
                rootDir
            )
        }

        @JvmStatic
        fun createFile(
            prefix: String,
            directory: File?,
            extension: String,
            type: String,
            subPath: String
        ): File? {
            // Without a base directory nothing is created and the caller gets null.
            val baseDir = directory ?: return null
            val directory = File(baseDir, subPath)

            if (!directory.exists()) {
                directory.mkdirs()
            }

            // The timestamp goes down to milliseconds, so calls made in different milliseconds get
            // different names.
            val dateFormat = SimpleDateFormat("ddMMyyyy_HHmmssSSS", Locale.getDefault())
            val timeStamp: String = dateFormat.format(Date())
            val normalizedType = if (type.isNotEmpty()) {
                type.replaceFirstChar { it.uppercase() }
            } else {
                type
            }

            // Example with type "video", extension ".mp4" and a timestamp T: prefix "clip" gives
            // "Video_clip_T.mp4", and an empty prefix gives "Video_T.mp4". With an empty type the
            // names become "_clip_T.mp4" or "T.mp4".
            val f = if (prefix.isEmpty()) {
                File(directory, "$normalizedType${if (type.isNotEmpty()) "_" else ""}$timeStamp$extension")
            } else {
                File(directory, "$normalizedType${if (prefix.isNotEmpty()) "_" else ""}${prefix}_${timeStamp}$extension")
            }
            // The file exists on disk before it is returned. If a file with that name already
            // exists, createNewFile leaves it untouched and the same File is returned.
            f.createNewFile()

            return f
        }


    }

    override fun zza_2(): Any? {
        ia.r1_2.b
        return (fb_2.b.a.zza() as gb_2).zza()
    }

    /**
     * Throws ClassCastException unless the resource is a vk0.
     */
    override fun b_6(resource: Any?) {
        (resource as vk0).s()
    }


}
