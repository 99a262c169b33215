/*
 * Holds the JSON keys read for a text animator and its properties, matched by index.
 */
package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class TextAnimatorKeys {
    public static final JsonReader.Options animatorNames = JsonReader.Options.of("a");
    public static final JsonReader.Options propertyNames = JsonReader.Options.of("fc", "sc", "sw", "t");
}
