/*
 * Fixed int arrays grouped as theme, layout, shape, text and view values, plus a shared
 * ModeDispatcher built with 3. The values in each array are in ascending order.
 */
package app.styleable;

import shared.ModeDispatcher;

public final class AttributeIds {
    /**
     * The first value here also opens viewAttrs. The array fields are final, but their elements
     * can still be written, and any such change is seen by every user.
     */
    public static final int[] themeAttrs = {
            16843173,
            16843551,
            16844359,
            2130968630,
            2130969243,
    };

    public static final int[] layoutAttrs = {
            2130969136,
            2130969137,
            2130969138,
            2130969139,
            2130969140,
            2130969141,
            2130969142,
    };

    public static final int[] shapeAttrs = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969134,
            2130969143,
            2130969144,
            2130969145,
            2130969880,
    };

    public static final int[] textAttrs = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051,
    };

    public static final int[] viewAttrs = {
            16843173,
            16844052,
    };
    public static final ModeDispatcher dispatcher = new ModeDispatcher(3);

}
