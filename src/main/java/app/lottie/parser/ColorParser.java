/*
 * Reads a color from three or four JSON numbers, which may be wrapped in an array, and packs it
 * into an ARGB int. The same class also provides an identity adjust and an accept that calls
 * onEvent on the Receiver it is given.
 */
package app.lottie.parser;

import android.graphics.Color;

import events.Receiver;
import json.JsonReader;
import json.JsonReaderException;
import shared.Action;
import shared.Listener;

public class ColorParser implements ValueParser, Action, Listener {
    public static final ColorParser instance = new ColorParser();
    public static final ColorParser secondaryInstance = new ColorParser();

    public ColorParser() {
    }

    public ColorParser(android.support.v4.media.a_2 source) {
    }

    @Override
    public void accept(Object obj) {
        ((Receiver) obj).onEvent();
    }

    @Override
    public long adjust(long j) {
        return j;
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws JsonReaderException {
        // peek() == 1 marks an array start, so endArray later runs only when beginArray did.
        boolean isArray = reader.peek() == 1;
        if (isArray) {
            reader.beginArray();
        }

        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        double a = 1.0;
        // an optional fourth number holds the alpha
        if (reader.peek() == 7) {
            a = reader.nextDouble();
        }

        if (isArray) {
            reader.endArray();
        }

        // When r, g and b are all at most 1 they are taken as fractions: 0.5, 0.2, 1.0 become
        // 127.5, 51 and 255, and the int cast truncates 127.5 to 127. Alpha is scaled only if it
        // is also at most 1. An input of 1, 1, 1 falls in this range and becomes 255, 255, 255.
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
            r *= 255.0;
            g *= 255.0;
            b *= 255.0;
            if (a <= 1.0) {
                a *= 255.0;
            }
        }

        return Color.argb((int)a, (int)r, (int)g, (int)b);
    }
}
