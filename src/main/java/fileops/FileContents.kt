/*
 * The source is opened first, so a missing source throws before the target is touched. Both
 * streams close even when the copy fails.
 */
package fileops

import java.io.File

/**
 * Writes the bytes of [source] over [target], replacing what the target held.
 */
fun copyFileContents(source: File, target: File) {
    source.inputStream().use { input ->
        target.outputStream().use { output -> input.copyTo(output) }
    }
}
