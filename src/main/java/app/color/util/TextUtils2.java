/*
 * Two static helpers: a linear remap with an offset, and a blank-text check on an EditText.
 */
package app.color.util;

import android.text.Editable;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextUtils2 {
    /**
     * For example, value 75, origin 50, range 100 and offset 1 give 25 / 100 + 1 = 1.25.
     */
    public static float scaleAndOffset(float value, float fromOriginal, float fromRange, float offset) {
        return ((value - fromOriginal) / fromRange) + offset;
    }

    /**
     * value is only the Kotlin not-null check's message; whitespace-only text counts as blank.
     */
    public static boolean isBlank(EditText editText, String value) {
        Editable text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, value);
        return StringsKt.isBlank(text);
    }
}
