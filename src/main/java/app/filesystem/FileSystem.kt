package app.filesystem

import ri.a0_2
import ri.c0_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

interface FileSystem {

    @Throws(FileNotFoundException::class)
    fun openSink(file: File): c0_2

    @Throws(FileNotFoundException::class)
    fun openSource(file: File): a0_2

    @Throws(IOException::class)
    fun delete(file: File)

    fun exists(file: File): Boolean

    fun rename(from: File, to: File)

    fun createDirectories(file: File)

    @Throws(FileNotFoundException::class)
    fun openStream(file: File): a0_2

    fun size(file: File): Long

    companion object {
        @JvmField
        val SYSTEM: FileSystem = SystemFileSystem()
    }
}
