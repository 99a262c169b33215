/*
 * Holds the JSON keys read for a fill shape, matched by index.
 */
package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class FillParser {
    public static final JsonReader.Options names =  JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");


}
