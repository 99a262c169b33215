/*
 * Holds the JSON keys read for an ellipse shape, matched by index.
 */
package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class EllipseParser {
    public static final JsonReader.Options names = JsonReader.Options.of("nm", "p", "s", "hd", "d");


}
