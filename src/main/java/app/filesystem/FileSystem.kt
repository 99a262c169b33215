/*
 * Declares file operations (opening okio sinks and sources, deleting, renaming, checking
 * existence, creating directories, reading size) behind one interface, so code can take an
 * instance instead of calling java.io directly.
 */
package app.filesystem

import okio.Source
import okio.Sink
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

interface FileSystem {

    @Throws(FileNotFoundException::class)
    fun openSink(file: File): Sink

    @Throws(FileNotFoundException::class)
    fun openSource(file: File): Source

    @Throws(IOException::class)
    fun delete(file: File)

    fun exists(file: File): Boolean

    fun rename(from: File, to: File)

    fun createDirectories(file: File)

    @Throws(FileNotFoundException::class)
    fun openStream(file: File): Source

    fun size(file: File): Long

    companion object {
        /**
         * One shared default instance, created when the companion object loads and exposed as a
         * static field to Java callers.
         */
        @JvmField
        val SYSTEM: FileSystem = SystemFileSystem()
    }
}
