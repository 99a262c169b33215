/*
 * Joins prefix, number, separator and suffix in that order, with both numbers as decimal text.
 */
package app.bindingadapters;

public final class ConcatUtils {
    public static String concatMixed(
            String prefix, int number, String separator, int suffix) {
        return prefix
                 + number
                 + separator
                 + suffix;
    }
}
