package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class RectangleParser {
    /**
     * selectName returns the position in this list: 0 "nm", 1 "r", 2 "hd".
     */
    public static final JsonReader.Options names = JsonReader.Options.of("nm", "r", "hd");


}
