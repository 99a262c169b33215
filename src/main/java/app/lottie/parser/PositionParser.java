/*
 * Reads a position either as one combined point, animated or static, or as separate x and y float
 * values. parseMultiDimensionalKeyframes turns an array into path keyframes and any other value
 * into one static point, both scaled by Dimensions.dpScale(). parseSplitPosition reads an object
 * holding "k", "x" and "y" and prefers the combined "k" result when present.
 */
package app.lottie.parser;

import android.graphics.PointF;

import animatable.FloatKeyframes;
import animatable.PointKeyframes;
import animatable.PointValue;
import animatable.SplitPointValue;
import animation.Composition;
import app.keyboard.NumberFormatter;
import json.JsonReader;
import json.JsonReaderException;
import keyframes.PathKeyframe;
import parsers.PointParser;
import utils.Dimensions;
import value.Keyframe;

import java.util.ArrayList;

public class PositionParser {
    public static final JsonReader.Options names = JsonReader.Options.of("k", "x", "y");

    public static PointKeyframes parseMultiDimensionalKeyframes(JsonReader reader, Composition composition) throws JsonReaderException {
        ArrayList keyframes = new ArrayList<>();
        // peek() == 1: the value is an array
        if (reader.peek() == 1) {
            reader.beginArray();
            while (reader.hasNext()) {
                // The keyframe parser is told whether this element starts an object (peek() == 3).
                boolean newDateTimeFormat = reader.peek() == 3;
                Keyframe keyframe = EditProfileBindingBase.parse(reader, composition, Dimensions.dpScale(), PointParser.INSTANCE, newDateTimeFormat, false);
                keyframes.add(new PathKeyframe(composition, keyframe));
            }
            reader.endArray();
            // Runs only once the whole list has been read, so it works on every keyframe together.
            KeyframeListParser.setEndFrames(keyframes);
        } else {
            // A non-array value becomes a single keyframe built from one point.
            keyframes.add(new Keyframe(PlaybackScreen.readPoint(reader, Dimensions.dpScale())));
        }
        return new PointKeyframes(keyframes, 0);
    }

    public static PointValue<PointF, PointF> parseSplitPosition(JsonReader reader, Composition composition) throws JsonReaderException {
        reader.beginObject();
        FloatKeyframes x = null;
        PointKeyframes pointKeyframesAnimation = null;
        FloatKeyframes y = null;
        boolean animatable = false;
        // peek() == 4: end of the object; peek() == 6: an expression instead of a value
        while (reader.peek() != 4) {
            int unknownPointKeyframesAnimation = reader.selectName(names);
            if (unknownPointKeyframesAnimation != 0) {
                if (unknownPointKeyframesAnimation != 1) {
                    if (unknownPointKeyframesAnimation != 2) {
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    }
                    // An expression in "y" is skipped rather than parsed, and only the flag
                    // records that it was there.
                    if (reader.peek() == 6) {
                        reader.skipValue();
                        animatable = true;
                        continue;
                    }
                    y = NumberFormatter.parseFloatDefault(reader, composition);
                    continue;
                }
                if (reader.peek() == 6) {
                    reader.skipValue();
                    animatable = true;
                } else {
                    x = NumberFormatter.parseFloatDefault(reader, composition);
                }
            } else {
                pointKeyframesAnimation = parseMultiDimensionalKeyframes(reader, composition);
            }
        }
        reader.endObject();
        // Only one warning is added, however many expressions were skipped.
        if (animatable) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // If "k" was present, its keyframes win even when "x" or "y" were also given.
        if (pointKeyframesAnimation != null) {
            return pointKeyframesAnimation;
        }
        // x or y stays null when its key was missing or held an expression.
        return new SplitPointValue(x, y);
    }
}
