/*
 * Implements FileSystem with java.io.File and okio's file sink and source. It throws IOException
 * when a delete or a rename reports failure.
 */
package app.filesystem

import okio.Sink
import okio.Source
import okio.sink
import okio.source
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/** The device's own files, through okio. */
class SystemFileSystem : FileSystem {

    /** Creates the missing parent folders and tries once more when the first open fails. */
    override fun openSink(file: File): Sink = try {
        file.sink()
    } catch (_: FileNotFoundException) {
        file.parentFile?.mkdirs()
        file.sink()
    }

    override fun openSource(file: File): Source = file.source()

    /** A file that stays after the delete is an error; a missing one is not. */
    override fun delete(file: File) {
        if (!file.delete() && file.exists()) throw IOException("failed to delete $file")
    }

    override fun exists(file: File): Boolean = file.exists()

    override fun rename(from: File, to: File) {
        // The target is removed first because File.renameTo may refuse to replace an existing
        // file.
        delete(to)
        if (!from.renameTo(to)) throw IOException("failed to rename $from to $to")
    }

    override fun createDirectories(file: File) {
        // The result of mkdirs is not checked, so a folder that already exists causes no error.
        file.mkdirs()
    }

    override fun openStream(file: File): Source = openSource(file)

    /**
     * File.length returns 0 for a file that does not exist.
     */
    override fun size(file: File): Long = file.length()
}
