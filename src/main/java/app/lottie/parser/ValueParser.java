/*
 * One parsing strategy per value type, reading from Lottie's JSON reader; I/O errors pass to the
 * caller.
 */
package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value of an animation file, scaled by the given factor where it is a length.
 */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
