package storage

import files.createVideoFile
import java.io.File

/** A new video file in [directory] named from this prefix, or null without a directory. */
fun String.createFileIn(directory: File?): File? = createVideoFile(directory)
