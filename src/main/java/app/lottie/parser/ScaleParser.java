/*
 * Turns a JSON pair of percentages into a ScaleXY and converts between two integer mode
 * numberings. toMatteMode maps 0 to 2, 1 to 3, 2 to 4, 3 to 5, 4 to 6 and anything else to 0, and
 * fromMatteMode undoes this for 2 to 6 by subtracting 2.
 */
package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;

public class ScaleParser implements ValueParser {
    public static final ScaleParser INSTANCE = new ScaleParser();

    public static int fromMatteMode(int matteMode) {
        if (matteMode == 1) {
            // 1 is rejected, but 0 is not: fromMatteMode(0) returns -2.
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return matteMode - 2;
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        boolean z = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (z) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Values after the first two, such as a third axis, are skipped so endArray finds the
        // array's end.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (z) {
            reader.endArray();
        }
        // Percentages become factors: 150 and 50 with scale 1 give 1.5 and 0.5.
        return new ScaleXY((x / 100.0f) * scale, (y / 100.0f) * scale);
    }

    public static int toMatteMode(int layerMaskMode) {
        if (layerMaskMode == 0) {
            return 2;
        }
        if (layerMaskMode == 1) {
            return 3;
        }
        if (layerMaskMode != 2) {
            if (layerMaskMode == 4) {
                return 6;
            }
            return layerMaskMode != 3 ? 0 : 5;
        }
        return 4;
    }
}
