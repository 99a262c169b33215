/*
 * Creates empty, timestamped files on disk. The directories along the way are made first when they
 * are missing. The wrappers fix the extension to ".mp4", the type to "video" and the subpath to
 * none.
 */
package files

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Creates a new file under [directory]/[subPath], named from [type], this prefix and the time:
 * type "video", extension ".mp4" and prefix "2" give "Video_2_<ddMMyyyy_HHmmssSSS>.mp4". A null
 * directory gives null.
 */
fun String.createFile(directory: File?, extension: String, type: String, subPath: String): File? {
    // Nothing is created when there is no base directory.
    val baseDir = directory ?: return null
    val dir = File(baseDir, subPath)
    if (!dir.exists()) dir.mkdirs()
    // The name changes only once per millisecond. If two calls land in the same millisecond with
    // the same parts, createNewFile leaves the existing file in place and that file is returned.
    val timeStamp = SimpleDateFormat("ddMMyyyy_HHmmssSSS", Locale.getDefault()).format(Date())
    // Only the first letter is raised, so "video" becomes "Video".
    val normalizedType = type.replaceFirstChar { it.uppercase() }
    val typePart = if (type.isNotEmpty()) "${normalizedType}_" else ""
    // An empty part drops its underscore as well: an empty prefix gives "Video_<timestamp>.mp4".
    val prefixPart = if (isNotEmpty()) "${this}_" else ""
    val file = File(dir, "$typePart$prefixPart$timeStamp$extension")
    file.createNewFile()
    return file
}

/** A new .mp4 video file named from [prefix] under [directory]. */
fun createFile(prefix: String, directory: File?): File? = prefix.createFile(directory, ".mp4", "video", "")

/** A new .mp4 file under [directory]. */
fun String.createVideoFile(directory: File?): File? = createFile(directory, ".mp4", "video", "")
