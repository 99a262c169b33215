/*
 * Holds the JSON keys read for a shape group, matched by index.
 */
package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class GroupParser {
    public static final JsonReader.Options names = JsonReader.Options.of("nm", "hd", "it");


}
