/*
 * Throws NullPointerException naming the parameter when an int argument is zero, and appends a
 * long's decimal text to a prefix.
 */
package app.bindingadapters;

public final class Preconditions {
    public static void checkNotNull(int value, String parameterName) {
        if (value == 0) {
            throw new NullPointerException(
                "Argument '"
                + parameterName
                + "' cannot be null");
        }
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }
}
