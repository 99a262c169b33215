/*
 * Static helpers for null-tolerant equality, first and last elements of an iterable, big-endian
 * reads of unsigned and fixed-point numbers from a ByteBuffer, binary search over sorted int and
 * long arrays, SDK-gated trace sections and array capacity rounding. Each ByteBuffer reader
 * consumes bytes at the buffer's current position and advances it, so reads must be issued in the
 * order the fields appear in the data. The three shared instances serve as a flag supplier, a
 * JSON-to-stream converter and a consumer that forwards to a listener. beginTrace and endTrace
 * must be paired on the same thread.
 */
package app.bindingadapters;

import ads.Encoding;
import ads.JsonConverter;
import ads.ObjectConsumer;
import ads.Platform;

import android.os.Trace;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import config.FlagsProvider;

import events.EventSource;

import filters.ElementFilter;

import flags.FlagRegistry;
import flags.FlagSupplier;
import flags.Flags;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONObject;

public class BinaryUtils implements FlagSupplier,
                                    JsonConverter,
                                    ObjectConsumer {
    public static final BinaryUtils instance = new BinaryUtils();
    public static final BinaryUtils secondaryInstance = new BinaryUtils();
    public static final BinaryUtils tertiaryInstance = new BinaryUtils();

    /**
     * True when both references are identical, including both null, or when a is non-null and
     * a.equals(b) holds; a null a with a non-null b gives false without calling equals.
     */
    public static boolean equalsWithNull(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * The status's d field picks the type: non-null gives a ResolvableApiException, null gives a
     * plain ApiException.
     */
    public static ApiException toApiException(Status status) {
        return status.d != null ? new ResolvableApiException(status) : new ApiException(status);
    }

    /**
     * Only the first element is read; an empty iterable yields defaultValue, which may itself be
     * null.
     */
    public static Object firstOrDefault(final Iterable iterable, Object defaultValue) {
        final Iterator iterator = iterable.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return defaultValue;
    }

    /**
     * A List is read by index in constant time, and any other iterable is walked to its end; both
     * paths throw NoSuchElementException when empty, the list path explicitly and the iterator
     * path from its first next().
     */
    public static Object lastElement(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator it = iterable.iterator();
        Object next;
        do {
            next = it.next();
        } while (it.hasNext());
        return next;
    }

    /**
     * Reads four bytes as a signed big-endian int and divides by 2^30, a fixed-point value with 2
     * integer bits and 30 fraction bits: bytes 40 00 00 00 give 1073741824, so 1.0, and C0 00 00
     * 00 give -1073741824, so -1.0.
     */
    public static double readFixed230(ByteBuffer byteBuffer) {
        byte[] number = new byte[4];
        byteBuffer.get(number);
        // Masking after each shift stops sign extension of a negative byte from spilling into
        // higher bits; only the top byte's sign reaches the int.
        return (((number[0] << 24) & 0xFF000000) | ((number[1] << 16) & 0xFF0000) | ((number[2] << 8) & 0xFF00) | (number[3] & 0xFF)) / 1073741824D;
    }

    /**
     * Searches the first size elements, which must be sorted ascending. Example with {2, 5, 9},
     * size 3, value 6: mid 1 holds 5 < 6 so lo = 2; mid 2 holds 9 > 6 so hi = 1; the loop ends and
     * ~2 = -3 is returned. With duplicates any matching index may come back.
     */
    public static int binarySearchInt(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows int.
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        // The complement is negative for every lo >= 0, so a negative result means absent, and
        // ~result gives the index where value would be inserted.
        return ~lo;  // value not present
    }

    /**
     * Same algorithm and return contract as binarySearchInt, over a long array.
     */
    public static int binarySearchLong(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

    public static void beginTrace(String section) {
        // Trace sections are gated on Platform.sdkVersion being at least 18; below that the call
        // does nothing.
        if (Platform.sdkVersion >= 18) {
            Trace.beginSection(section);
        }
    }

    /**
     * Same big-endian read as readFixed230 but divided by 2^16, a 16.16 value: bytes 00 01 80 00
     * give 98304 / 65536 = 1.5.
     */
    public static double readFixed1616(ByteBuffer byteBuffer) {
        byte[] number = new byte[4];
        byteBuffer.get(number);
        return (((number[0] << 24) & 0xFF000000) | ((number[1] << 16) & 0xFF0000) | ((number[2] << 8) & 0xFF00) | (number[3] & 0xFF)) / 65536D;
    }

    public static void endTrace() {
        // Same gate as beginTrace, so the begin and end calls stay balanced on every platform
        // version.
        if (Platform.sdkVersion >= 18) {
            Trace.endSection();
        }
    }

    public static void checkNotNullMessage(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Reads two bytes big-endian as a value in 0..65535; get() returns signed bytes, so 256 is
     * added to negative ones. Bytes FF 01 give 255 * 256 + 1 = 65281.
     */
    public static int readUInt16(ByteBuffer byteBuffer) {
        int result = 0;
        int b1 = byteBuffer.get();
        if (b1 < 0) {
            b1 += 256;
        }
        result += b1*256;
        int b2 = byteBuffer.get();
        if (b2 < 0) {
            b2 += 256;
        }
        result += b2;
        return result;
    }

    public static long readUInt32(ByteBuffer byteBuffer) {
        // getInt uses the buffer's byte order; a negative result is raised by 2^32 to its unsigned
        // value, so 0xFFFFFFFF becomes 4294967295.
        long result = byteBuffer.getInt();

        if (result < 0) {
            result += 1L << 32;
        }
        return result;
    }

    public static long readUInt64(ByteBuffer byteBuffer) {
        // The high half is read first; shifting it left 32 makes the long negative when that half
        // is 2^31 or more, since the value would then exceed Long.MAX_VALUE, and that case throws.
        long result = readUInt32(byteBuffer) << 32;
        if (result < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }

        result += readUInt32(byteBuffer);
        return result;
    }

    // Element count for an int array whose byte size is rounded by roundUpToSize.
    public static int alignTo4(int size) {
        // Size 6 is 24 bytes, rounded to 52, giving 13 elements; size 5 is 20 bytes, already a
        // candidate, so it stays 5.
        return (roundUpToSize(size * 4)) / 4;
    }

    public static int alignTo8(int size) {
        // Same rounding for 8-byte elements: size 3 is 24 bytes, rounded to 52, and 52 / 8 = 6
        // elements.
        return (roundUpToSize(size * 8)) / 8;
    }

    /**
     * Returns the first value of (2^n - 12), for n from 4 to 31, that is at least {@code value};
     * otherwise {@code value} itself.
     */
    public static int roundUpToSize(int value) {
        // Value 30 passes the candidates 4 and 20 and returns 52; zero, negatives and anything up
        // to 4 return 4.
        for (int i = 4; i < 32; i++) {
            int currentAttempt = (1 << i) - 12;
            if (value <= currentAttempt) {
                return currentAttempt;
            }
        }

        return value;
    }

    /**
     * Removes the elements after {@code maxCutIndex} that match the predicate, then every element
     * from {@code minCutIndex} (inclusive) to {@code maxCutIndex} (exclusive).
     *
     * @param ts the source List.
     * @param predicate the predicate to determine what gets removed.
     * @param minCutIndex the first index of the range removed unconditionally.
     * @param maxCutIndex the end of that range, exclusive.
     */
    public static void removeIfRange(
            List ts, ElementFilter predicate, int minCutIndex, int maxCutIndex) {
        int size = ts.size();
        // Walks down from the last index to maxCutIndex + 1, so each removal only shifts elements
        // already visited and lower indices stay valid.
        for (int i = size - 1; i > maxCutIndex; i--) {
            if (predicate.apply(ts.get(i))) {
                ts.remove(i);
            }
        }
        // Runs after the filtered pass, which only touched higher indices, so this range still
        // holds the original elements. Example: size 6, min 1, max 3 tests indices 5 and 4, then
        // removes 2 and 1; indices 0 and 3 are kept. With min >= max nothing is removed here.
        for (int i = maxCutIndex - 1; i >= minCutIndex; i--) {
            ts.remove(i);
        }
    }

    /** Returns whether the {@linkplain Object#equals object} is equal. */
    public static boolean objectsEqual(Object a, Object b) {
        // Same result as equalsWithNull: identical references, including two nulls, are equal, and
        // a null a is unequal to everything else.
        if (a == b) {
            return true;
        } else if (a == null) {
            return false;
        } else {
            return a.equals(b);
        }
    }

    /**
     * Shared zero-length arrays; having no elements, they cannot be changed, so one instance
     * serves every caller.
     */
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final int[] EMPTY_INTS = new int[0];

    @Override
    public Object convert(JSONObject jsonObject) {
        Charset charset = Encoding.CHARSET;
        // Serializes the JSON to text, encodes it with Encoding.CHARSET and wraps the bytes in an
        // in-memory stream positioned at its start.
        return new ByteArrayInputStream(jsonObject
                .toString()
                .getBytes(Encoding.CHARSET));
    }

    @Override
    public Object get() {
        FlagRegistry registry = Flags.registry;
        // Reads the value from FlagsProvider.INSTANCE on each call.
        return FlagsProvider.INSTANCE.flags().value();
    }

    /**
     * source must be an EventSource.Listener or the cast throws ClassCastException; the call is
     * forwarded to its onUpdate.
     */
    @Override
    public void accept(Object source) {
        ((EventSource.Listener) source).onUpdate();
    }
}
