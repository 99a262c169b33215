/*
 * Version number type built on Kotlin reflection's BinaryVersion, with a fixed current version of
 * 1.0.7 and a reader for count-prefixed int lists.
 */
package app.metadata2

import java.io.DataInputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
import java.io.InputStream

class Version(vararg numbers: Int) : BinaryVersion(*numbers) {
    companion object {
        @JvmField
        val NULL_VERSION: Version? = null

        @JvmField
        val CURRENT: Version = Version(1, 0, 7)

        init {
            // Created and discarded
            Version()
        }

        @JvmStatic
        fun read(stream: InputStream): Version {
            val dis = DataInputStream(stream)
            // Reads a count n, then n ints; a count of zero or less yields an empty version.
            return Version(*IntRange(1, dis.readInt()).map { dis.readInt() }.toIntArray())
        }
    }
}
