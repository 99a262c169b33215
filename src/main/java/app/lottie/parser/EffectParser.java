/*
 * Holds the JSON key sets read for an effects list ("ef") and for each effect's type and value.
 */
package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class EffectParser {
    public static final JsonReader.Options effectsKey = JsonReader.Options.of("ef");
    public static final JsonReader.Options effectValueKeys = JsonReader.Options.of("ty", "v");
}
