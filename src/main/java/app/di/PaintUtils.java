/*
 * Static helpers with no shared state, callable in any order. One maps an integer cap code onto
 * Paint.Cap. One returns the int array from t.g_2.e(3). One fetches an object of a requested class
 * from a y_2 source, with Kotlin null checks on both the source and the result.
 */
package app.di;

import api.y_2;

import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

public final class PaintUtils {
    /**
     * Codes are 1-based: capType - 1 gives 0 for BUTT, 1 for ROUND, and anything else gives
     * SQUARE. For example, 2 gives index 1 and ROUND, while 3, 7 or -4 all fall through to SQUARE.
     */
    public static Paint.Cap toStrokeCap(int capType) {
        // 0 is not a valid cap type
        if (capType == 0) {
            // throw null raises a NullPointerException, so a zero code fails at once instead of
            // mapping to a cap.
            throw null;
        }
        int index = capType - 1;
        if (index != 0) {
            return index != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND;
        }
        return Paint.Cap.BUTT;
    }

    public static int[] allocateIntArray() {
        return t.g_2.e(3);
    }

    /**
     * sourceName is the parameter name reported if source is null, and message is the text
     * reported if b(type) returns null. Either check throws rather than letting null be returned.
     */
    public static Object requireInstance(y_2 source, String sourceName, Class type, String message) {
        Intrinsics.checkNotNullParameter(source, sourceName);
        Object instance = source.b(type);
        Intrinsics.checkNotNullExpressionValue(instance, message);
        return instance;
    }
}
