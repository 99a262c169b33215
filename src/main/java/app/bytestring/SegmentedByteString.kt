/*
 * Presents bytes held in several arrays as one logical byte string without joining them. A
 * segment's logical start is the previous segment's cumulative end, and its index within its array
 * adds the start position stored in the second half of directory. Reads, range comparisons,
 * digests, hashing and buffer writes walk the segments in order. Text conversions, toString and
 * serialization first copy every byte into one array through internalArray.
 */
package app.bytestring

import di.m_2
import ff.c0_2
import java.security.MessageDigest
import kotlin.math.min
import te.h_2

/**
 * A byte string split across several arrays. The first half of [directory] holds the
 * cumulative end of each segment, the second half each segment's start position in its array.
 */
internal class SegmentedByteString(
    @Transient @JvmField val segments: Array<ByteArray>,
    @Transient @JvmField val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

    /**
     * These conversions first copy every byte into a contiguous string, so each call costs a full
     * copy.
     */
    override fun base64() = toByteString().base64()
    override fun hex() = toByteString().hex()
    override fun toAsciiLowercase() = toByteString().toAsciiLowercase()

    override fun toByteArray(): ByteArray = internalArray()

    override fun getByte(pos: Int): Byte {
        m_2.k(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        val segment = c0_2.l(this, pos)
        // Segment 0 starts at logical position 0, and any later segment starts at the previous
        // segment's cumulative end. For directory [3, 8, 0, 10] and pos 4 in segment 1, the byte
        // is read at index 4 - 3 + 10 = 11.
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val shift = directory[segment + segments.size]
        return segments[segment][pos - segmentOffset + shift]
    }

    /**
     * The last cumulative end is the total length, so this lookup needs at least one segment to
     * exist.
     */
    override fun size(): Int = directory[segments.size - 1]

    override fun rangeEquals(
        offset: Int,
        other: ByteString,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Only this string's bounds are checked here; the other side's offsets are left to the
        // other string's ByteArray overload.
        if (offset < 0 || offset > size() - byteCount) return false

        val endOffset = offset + byteCount
        val segmentIndex = c0_2.l(this, offset)
        var segmentOffset = offset
        var segmentStart: Int
        var currentOtherOffset = otherOffset
        var currentSegment = segmentIndex
        while (segmentOffset < endOffset) {
            segmentStart = if (currentSegment == 0) 0 else directory[currentSegment - 1]
            val segmentSize = directory[currentSegment] - segmentStart
            val shift = directory[segments.size + currentSegment]
            // Takes bytes up to the requested end or the segment's end, whichever comes first.
            // With directory [3, 8, ...], offset 2 and byteCount 4, the first pass takes 3 - 2 = 1
            // byte and the second takes 6 - 3 = 3.
            val stepCount = min(endOffset, segmentSize + segmentStart) - segmentOffset
            val followingData = segments[currentSegment]
            // The segment array is passed with its physical index: logical offset minus segment
            // start plus shift.
            if (!other.rangeEquals(
                    currentOtherOffset,
                    followingData,
                    segmentOffset - segmentStart + shift,
                    stepCount
                )
            ) return false
            currentOtherOffset += stepCount
            segmentOffset += stepCount
            currentSegment++
        }
        return true
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Both ranges are checked up front because the byte array is compared directly rather than
        // through another rangeEquals.
        if (offset < 0 || offset > size() - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }

        val endOffset = offset + byteCount
        val segmentIndex = c0_2.l(this, offset)
        var segmentOffset = offset
        var segmentStart: Int
        var currentOtherOffset = otherOffset
        var currentSegment = segmentIndex
        while (segmentOffset < endOffset) {
            segmentStart = if (currentSegment == 0) 0 else directory[currentSegment - 1]
            val segmentSize = directory[currentSegment] - segmentStart
            val shift = directory[segments.size + currentSegment]
            val stepCount = min(endOffset, segmentSize + segmentStart) - segmentOffset
            val followingData = segments[currentSegment]
            if (!m_2.g(
                    followingData,
                    segmentOffset - segmentStart + shift,
                    other,
                    currentOtherOffset,
                    stepCount
                )
            ) {
                return false
            }

            currentOtherOffset += stepCount
            segmentOffset += stepCount
            currentSegment++
        }
        return true
    }

    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        // This is the logical end of the range, not a segment end, and offset and byteCount are
        // not checked here.
        val segmentEnd = (offset + byteCount)
        val index = c0_2.l(this, offset)
        var segmentStart: Int
        var segmentShift: Int
        var currentOffset = offset
        var currentIndex: Int = index
        var currentSegment: Segment
        while (currentOffset < segmentEnd) {
            segmentStart = if (currentIndex.toLong() == 0.toLong()) 0 else directory[currentIndex - 1]
            val segmentSize = directory[currentIndex] - segmentStart
            segmentShift = directory[currentIndex + segments.size]
            val sEnd =
                min(segmentEnd, segmentStart + segmentSize) - currentOffset
            val pos = segmentShift + (currentOffset - segmentStart)
            currentSegment = Segment(segments[currentIndex], pos, pos + sEnd, true, false)
            val head = buffer.head
            // An empty buffer receives the new piece as a one-element ring whose next and prev
            // point to itself.
            if (head == null) {
                currentSegment.next = currentSegment
                currentSegment.prev = currentSegment
                buffer.head = currentSegment
            } else {
                head.prev!!.push(currentSegment)
            }
            currentOffset += sEnd
            currentIndex++
        }
        // The size grows once by the whole byteCount, after every piece has been linked.
        buffer.size += byteCount
    }

    override fun digest(algorithm: String): ByteString =
        ByteString(MessageDigest.getInstance(algorithm).run {
            // Feeds each segment's slice to the digest in logical order, so no flattened copy is
            // made.
            var segStart = 0
            for (i in 0 until segments.size) {
                val segmentOffset = directory[segments.size + i]
                val segmentEnd = directory[i]
                val segmentSize = segmentEnd - segStart
                update(segments[i], segmentOffset, segmentSize)
                segStart = segmentEnd
            }
            digest()
        })

    fun toByteString(): ByteString =
        ByteString(internalArray())

    fun internalArray(): ByteArray {
        // Fills a new array of size() bytes segment by segment, advancing resultPos by each
        // segment's length.
        val result = ByteArray(size())
        var resultPos = 0
        var segStart = 0
        for (s in 0 until segments.size) {
            val segmentOffset = directory[segments.size + s]
            val segmentEnd = directory[s]
            val segmentSize = segmentEnd - segStart
            h_2.D(segments[s], result, resultPos, segmentOffset, segmentOffset + segmentSize)
            resultPos += segmentSize
            segStart = segmentEnd
        }
        return result
    }

    /**
     * Equal to any ByteString of the same length whose bytes all match, compared through the
     * segment-walking rangeEquals.
     */
    override fun equals(other: Any?) = if (other === this) {
        true
    } else if (other is ByteString && other.size() == size() && rangeEquals(
            0,
            other,
            0,
            size()
        )
    ) {
        true
    } else false

    override fun hashCode(): Int {
        var result = cachedHashCode
        // A cached value of 0 means the hash has not been computed, so content that hashes to 0 is
        // recomputed on every call.
        if (result != 0) return result

        result = 1
        var segStart = 0
        for (s in 0 until segments.size) {
            val segmentOffset = directory[segments.size + s]
            val segmentEnd = directory[s]
            val segmentSize = segmentEnd - segStart

            val data = segments[s]
            var i = segmentOffset
            val limit = segmentOffset + segmentSize
            while (i < limit) {
                // Bytes are hashed in logical order as signed values. For example, bytes [1, 2]
                // give 31 * (31 * 1 + 1) + 2 = 994.
                result = 31 * result + data[i]
                i++
            }
            segStart = segmentEnd
        }
        cachedHashCode = result
        return result
    }

    override fun toString(): String = toByteString().toString()

    /** Serializes this as a plain [ByteString]. */
    private fun writeReplace(): Any = toByteString()
}
