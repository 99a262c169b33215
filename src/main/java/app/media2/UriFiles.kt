/*
 * Turns Android content and file URIs into local file paths, and copies the content into the app
 * cache when no path can be read. Alongside this it holds helpers for arrays, mapping between
 * Kotlin and Java classes, enum number conversion and reporting coroutine exceptions. getFilePath
 * picks a route by the document provider's authority or by the URI scheme. It relies on
 * getDataColumn, which queries the DATA column and falls back to copyUriToCache when the query
 * fails. copyUriToCache takes the name for its copy from getFileName. The instance method reads a
 * point from a token reader and scales its coordinates.
 */
package app.media2

import android.content.ContentUris
import android.content.Context
import android.graphics.PointF
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import app.lottie.parser.r_2
import d3.c_2
import d3.d_2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.annotation.Annotation
import jh.d1_2
import jh.f1_2
import jh.g0_2
import jh.i0_2
import jh.r0_2
import jh.t_2
import jh.v_2
import jh.z_2
import kotlin.reflect.KClass
import tf.j_2

class UriFiles : c3.i0_2<Any> {


    companion object {

        @JvmField
        var currentThread: Thread? = null

        @JvmField
        val INSTANCE = UriFiles()

        @JvmStatic
        fun getDestinationPath(uri: Uri, directory: File, displayName: String): String? {
            var finalName = displayName

            // The entry named displayName under directory is created as a subfolder, and the
            // returned path always sits inside it.
            val dstFile = File(directory, finalName)
            if (!dstFile.exists()) {
                dstFile.mkdir()
            }
            // The last segment is parsed again as a URI, so a last segment that itself holds an
            // encoded path is reduced to its own final segment.
            var fs = Uri.parse(uri.lastPathSegment).lastPathSegment
            if (fs != null) {
                val queryParameter = uri.getQueryParameter("displayName")
                // A non-empty displayName query parameter replaces the base name but keeps the old
                // extension. Example: segment "abc.mov" with displayName "Trip" gives "Trip.mov".
                // A segment with no dot gives "Trip.mp4".
                if (!queryParameter.isNullOrEmpty()) {
                    val split = fs.split(".")
                    fs = "${uri.getQueryParameter("displayName")}${
                        if (split.size > 1) {
                            ".${split.last()}"
                        } else {
                            ".mp4"
                        }
                    }"
                }
                val split = (fs ?: displayName).split(".")
                // Only the last line of the trimmed name is kept, and any directory parts are
                // dropped, so the file stays directly inside dstFile.
                val fileName = File((fs ?: displayName).trim().split("\n").last()).name
                // Names that have no extension get ".mp4" added.
                val file = File(dstFile, if (split.size > 1) fileName else "$fileName.mp4")
                return file.absolutePath
            }
            return null
        }

        @JvmStatic
        fun getDataColumn(
            uri: Uri?,
            context: Context,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            // A null URI gives null, and so does an unknown media type passed on from getFilePath.
            if (uri == null) return null

            try {
                context.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.MediaColumns.DATA),
                    selection,
                    selectionArgs,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Only the first row is read. If the query returns no rows or no cursor,
                        // the method falls through and returns null.
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    }
                }
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                // Any failure in the query, such as a missing DATA column, falls back to a cached
                // copy of the content, so the returned path may point into the cache directory.
                return uri.copyUriToCache(context)?.absolutePath
            }
            return null
        }

        @JvmStatic
        fun getFileName(uri: Uri?, context: Context): String? {
            if (uri == null) return null
            var fileName: String? = null
            // A null projection asks for all columns, and the display name is read from them.
            // cursor.use also accepts a null cursor, in which case the name stays null.
            val cursor = context.contentResolver.query(uri, null, null, null, null, null)
            cursor.use {
                if (it != null && it.moveToFirst()) {
                    fileName =
                        it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                }
            }
            return fileName
        }

        @JvmStatic
        fun Uri.copyUriToCache(context: Context): File? {
            var file: File? = null
            val inputStream = context.contentResolver.openInputStream(this)
            // available() is only a size hint and is used here just to choose the buffer size. A
            // null stream gives 1, and the value is raised to at least 1 below.
            val bufferSize = inputStream?.available() ?: 1
            val name = getFileName(this, context)
            name?.let {
                val ca = context.cacheDir.absolutePath
                // Only the last name component is kept. The copy is accepted only if its canonical
                // parent is the cache directory itself, so names like ".." or names that resolve
                // elsewhere give null.
                val candidate = File(ca, File(it).name)
                if (candidate.canonicalFile.parentFile == File(ca).canonicalFile) {
                    file = candidate
                }
            }
            if (file == null) {
                // The stream opened above must be closed here because the copy loop, which would
                // close it, is skipped.
                inputStream?.close()
                return null
            }

            // The copy is opened with append set to false, so an existing cached file with the
            // same name is overwritten.
            val outputStream = BufferedOutputStream(FileOutputStream(file, false))
            val bufferArray = ByteArray(bufferSize.coerceAtLeast(1))
            // Closing the buffered wrapper also closes the underlying input stream, and the output
            // is flushed and closed inside this block after the last read.
            BufferedInputStream(inputStream).use {
                var size = it.read(bufferArray)
                while (size != -1) {
                    outputStream.write(bufferArray, 0, size)
                    size = it.read(bufferArray)
                }

                outputStream.flush()
                outputStream.close()
            }
            return file
        }

        @JvmStatic
        fun getFilePath(uri: Uri, context: Context): File? {
            var filePath: String? = null

            // DocumentProvider
            if (DocumentsContract.isDocumentUri(context, uri)) {
                when {
                    // ExternalStorageProvider
                    "com.android.externalstorage.documents" == uri.authority -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // Example: docId "primary:DCIM/clip.mp4" splits into "primary" and
                        // "DCIM/clip.mp4", which gives the external storage root plus
                        // "/DCIM/clip.mp4". Other volume types leave the path unresolved.
                        val split = docId.split(":").toTypedArray()
                        val type = split[0]

                        if ("primary".equals(type, ignoreCase = true)) {
                            filePath = "${Environment.getExternalStorageDirectory()}/${split[1]}"
                        }
                    }

                    // DownloadsProvider
                    "com.android.providers.downloads.documents" == uri.authority -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // Download document IDs that are not plain numbers cannot be appended to
                        // the public downloads URI, so their content is copied to the cache
                        // instead.
                        val id = docId.toLongOrNull() ?: return uri.copyUriToCache(context)
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            id
                        )
                        filePath = getDataColumn(contentUri, context, null, null)
                    }

                    // MediaProvider
                    "com.android.providers.media.documents" == uri.authority -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // Example: "video:17" chooses the video collection and queries the row
                        // whose _id is "17". A type other than image, video or audio gives a null
                        // URI, which getDataColumn turns into null.
                        val split = docId.split(":").toTypedArray()
                        val type = split[0]
                        val contentUri: Uri? = when (type) {
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> null
                        }

                        val selection = "_id=?"
                        val selectionArgs = arrayOf(split[1])
                        filePath = getDataColumn(contentUri, context, selection, selectionArgs)
                    }

                    "com.google.android.apps.docs.storage" == uri.authority -> {
                        // This authority skips the path lookup and always returns a cached copy.
                        return uri.copyUriToCache(context)
                    }
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // Plain content URIs are queried directly, and a failed query falls back to a
                // cached copy inside getDataColumn.
                filePath = getDataColumn(uri, context, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                filePath = uri.path
            }

            return File(filePath.orEmpty())
        }


        @JvmStatic
        fun clearAt(array: Array<Any?>, index: Int): Unit {
            array[index] = null
        }

        @JvmStatic
        fun Array<Any?>.clearRange(fromIndex: Int, toIndex: Int) {
            // fromIndex is inclusive and toIndex is exclusive. An index outside the array throws
            // ArrayIndexOutOfBoundsException from clearAt.
            for (idx in fromIndex until toIndex) {
                clearAt(this, idx)
            }
        }

        @JvmStatic
        fun arrayOfCapacity(capacity: Int): Array<Any?> {
            // Zero is allowed and gives an empty array. Only negative capacities are rejected.
            if (capacity < 0) throw IllegalArgumentException("capacity must be non-negative.")
            val array = arrayOfNulls<Any>(capacity)
            return array as Array<Any?>
        }

        @JvmStatic
        fun Array<Any?>.copyArrayOf(newSize: Int): Array<Any?> {
            @Suppress("UNCHECKED_CAST")
            val copy =
                copyOf(newSize) as Array<Any?>
            return copy
        }

        /**
         * Describes the type and the chain of its declarations, one line per entry, for debugging.
         */
        @JvmStatic
        fun r0_2.dumpTypeInfo(): String {
            val sb = StringBuilder()
            "type: $this".appendLine(sb)
            "hashCode: ${this.hashCode()}".appendLine(sb)
            "javaClass: ${javaClass.canonicalName}".appendLine(sb)

            // The loop starts from t() and steps through d() until it returns null, writing two
            // lines per step after the three header lines.
            var fqName: j_2? = t()
            while (fqName != null) {
                "fqName: ${ug.c_2.a.p(fqName)}".appendLine(sb)
                "javaClass: ${fqName.javaClass.canonicalName}".appendLine(sb)
                fqName = fqName.d()
            }

            return sb.toString()
        }

        @JvmStatic
        fun String.appendLine(builder: StringBuilder): StringBuilder {
            // The builder is returned so that calls can be chained, as dumpTypeInfo does.
            builder.append(this)
            builder.append('\n')
            return builder
        }

        @JvmStatic
        fun Annotation.annotationClass(): KClass<*> = annotationType().kotlinClass()

        @JvmStatic
        fun z_2.getDelegate(): z_2? = when (this) {
            is d1_2 -> Q()
            else -> null
        }

        @JvmStatic
        fun f1_2.withOrigin(origin: z_2): f1_2 = wrapWithOrigin(this, origin.getDelegate())

        @JvmStatic
        fun wrapWithOrigin(rootF: f1_2, origin: z_2?): f1_2 {
            // d1_2 values are first unwrapped through R0(), repeatedly, until a g0_2 or t_2 is
            // reached.
            if (rootF is d1_2) {
                return wrapWithOrigin(rootF.R0(), origin)
            }
            return when {
                // With no origin, or when the origin is the value itself, nothing is wrapped.
                // Otherwise g0_2 is paired with i0_2 and t_2 with v_2, and any other kind throws.
                origin == null || origin == rootF -> rootF
                rootF is g0_2 -> i0_2(rootF, origin)
                rootF is t_2 -> v_2(rootF, origin)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun copyStreamToFile(
            uri: Uri,
            stream: InputStream,
            pathDestination: String
        ): File? {
            val file = File(pathDestination)
            // The result of setWritable is not checked. If opening fails, the IOException is
            // printed and the code falls through to the size check.
            file.setWritable(true)
            try {
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(1024)
                    var size = stream.read(buffer)
                    // Stops on -1 at end of stream, and also on a read of 0 bytes.
                    while (size > 0) {
                        output.write(buffer, 0, size)
                        size = stream.read(buffer)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    // The stream is closed in every case, whether the copy succeeded or not, so
                    // callers must not reuse it.
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // A missing or empty file is reported as null, so a failed or zero-byte copy is
            // treated the same as no file.
            if (file.exists() && file.length() > 0L) {
                return file
            }
            return null
        }

        @JvmStatic
        fun handleCoroutineException(context: we.f_2, exception: Throwable) {
            try {
                // The handler is looked up in the context under the key uh.z_2.a_2.a. When one is
                // found, it takes full charge of the exception.
                val handler = context.get(uh.z_2.a_2.a)
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (handlerException: Throwable) {
                // The handler itself failed: report both exceptions together
                val originalException = when {
                    // If the handler rethrew the same exception, it is reported as it is.
                    // Otherwise a new RuntimeException wraps the handler's failure and is passed
                    // to ff.c0_2.a together with the original.
                    exception === handlerException -> exception
                    else -> {
                        RuntimeException("Exception while trying to handle coroutine exception", handlerException).apply {
                            ff.c0_2.a(this, exception)
                        }
                    }
                }
                uh.b0_2.a(context, originalException)
                return
            }
            // This is reached only when the context has no handler under that key.
            uh.b0_2.a(context, exception)
        }

        @JvmStatic
        fun <T : Any> Class<T>.kotlinClass(): KClass<T> = this.kotlin

        @JvmStatic
        fun <T : Any> KClass<T>.javaClass(): Class<T> {
            return this.java
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> KClass<T>.javaPrimitiveType(): Class<T>? {
            val type = this.java
            // Primitive classes are returned unchanged. Wrapper classes map to their primitive,
            // for example Integer to int. Any other class, such as String, gives null.
            if (type.isPrimitive) {
                return type
            }
            return when (type.name) {
                "java.lang.Integer" -> Int::class.java
                "java.lang.Float" -> Float::class.java
                "java.lang.Short" -> Short::class.java
                "java.lang.Character" -> Char::class.java
                "java.lang.Boolean" -> Boolean::class.java
                "java.lang.Byte" -> Byte::class.java
                "java.lang.Long" -> Long::class.java
                "java.lang.Void" -> Void.TYPE
                "java.lang.Double" -> Double::class.java
                else -> null
            } as Class<T>?
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> KClass<T>.javaObjectType(): Class<T> {
            val type = this.java
            // Reference classes are returned unchanged. Primitive classes map to their wrapper,
            // for example int to Integer and void to Void.
            if (!type.isPrimitive) {
                return type
            }
            return when (type.name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> type
            } as Class<T>
        }

        // Value 1 stands for an unknown enum value; known values are offset by two
        @JvmStatic
        fun numberForValue(value: Int): Int {
            if (value == 1) {
                throw IllegalArgumentException("Can't get the number of an unknown enum value.")
            }
            // Example: value 5 gives number 3, and valueForNumber(3) gives 5 back. Values other
            // than 1 are not range-checked, so 0 gives -2.
            return value - 2
        }

        @JvmStatic
        fun valueForNumber(number: Int): Int = when (number) {
            0 -> 2
            1 -> 3
            2 -> 4
            3 -> 5
            4 -> 6
            else -> 0
        }
    }

    @Throws(d3.b_2::class)
    override fun R(reader: c_2, scale: Float): Any {
        val token = reader.r()
        return when (token) {
            // Tokens 1 and 3 are both read by r_2.b, with the scale passed through.
            1 -> r_2.b(reader, scale)
            3 -> r_2.b(reader, scale)
            7 -> {

                // Example: with scale 2, coordinates 10 and 5 give PointF(20, 10).
                val x = reader.i().toFloat() * scale
                val y = reader.i().toFloat() * scale
                // Anything after the first two numbers is skipped with B(), so the reader is left
                // past the whole value even when it holds extra entries.
                while (reader.e()) {
                    reader.B()
                }
                PointF(x, y)
            }

            else -> throw IllegalArgumentException(
                "Cannot convert json to point. Next token is ${d_2.b(token)}"
            )
        }

    }

}
