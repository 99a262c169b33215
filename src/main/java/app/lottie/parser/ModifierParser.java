package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ModifierParser {
    /**
     * Not final, so it can be reassigned; positions run from 0 "nm" to 3 "hd".
     */
    public static JsonReader.Options names = JsonReader.Options.of("nm", "ind", "ks", "hd");

}
