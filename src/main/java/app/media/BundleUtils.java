/*
 * Reads the int stored under the key that r_2.c gives for field, boxed; an absent key yields 0.
 */
package app.media;

import android.os.Bundle;

public final class BundleUtils {
    public static Integer readInteger(int field, Bundle bundle) {
        return Integer.valueOf(bundle.getInt(com.google.android.exoplayer2.r_2.c(field)));
    }
}
