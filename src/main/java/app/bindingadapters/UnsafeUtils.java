/*
 * Formats the leading arguments of an array, and retries a compare-and-swap on an object field
 * while that field still holds the expected value.
 */
package app.bindingadapters;

import java.util.Arrays;

import sun.misc.Unsafe;

public final class UnsafeUtils {
    public static String formatCopy(Object[] args, int count, String format, String errorMessage) {
        // Arrays.copyOf pads with nulls when count exceeds args.length and throws for a negative
        // count.
        return String.format(format, Arrays.copyOf(args, count));
    }

    /**
     * Returns true once the swap succeeds, and false as soon as the field no longer holds expect
     * by reference, so a false result means another write changed the field.
     */
    public static boolean compareAndSetObject(Unsafe unsafe, Object obj, long offset, Object expect, Object newVal) {
        do {
            if (unsafe.compareAndSwapObject(obj, offset, expect, newVal)) {
                return true;
            }
        } while (unsafe.getObject(obj, offset)==expect);
        return false;
    }
}
