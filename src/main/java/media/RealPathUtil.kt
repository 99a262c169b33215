/*
 * Derives a file name from a Uri, preferring the content provider's name over the path.
 */
package media

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Names the file behind a content or file Uri, so an attachment can be copied under its own name.
 */
object RealPathUtil {
    /**
     * The provider's display name when it has one, otherwise the Uri's last path segment.
     */
    fun getFileName(uri: Uri, context: Context): String? {
        if (uri.scheme == "content") {
            // Column 0 is DISPLAY_NAME, the only projected column. A null cursor or an empty name
            // falls through to the path.
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val name = cursor.getString(0)
                        if (!name.isNullOrEmpty()) return name
                    }
                }
        }
        return uri.lastPathSegment
    }
}
