/*
 * Reads a layer transform object into TransformValues. Each key is matched through names to an
 * index, and that index picks the parser for anchor, position, scale, rotation, opacity, start and
 * end opacity, skew or skew angle. Unknown keys are skipped. After reading, each property that is
 * absent or static at its neutral value is set to null: anchor and position at (0,0), rotation and
 * skew values at 0, and scale at (1,1). The opacity values are passed on as parsed.
 */
package app.lottie.parser;

import android.graphics.PointF;

import animatable.FloatKeyframes;
import animatable.IntegerKeyframes;
import animatable.PointKeyframes;
import animatable.PointValue;
import animatable.ScaleKeyframes;
import animatable.SplitPointValue;
import animatable.TransformValues;
import animation.Composition;
import app.keyboard.NumberFormatter;
import json.JsonReader;
import json.JsonReaderException;
import value.Keyframe;
import value.Scale;

import java.util.List;

public class LayerParser {
    /**
     * The switch in parseLayer depends on this order: selectName returns the position in this
     * list, so "rz" is case 3 and "r" is case 4.
     */
    public static final JsonReader.Options names = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static final JsonReader.Options keyNames = JsonReader.Options.of("k");

    public static TransformValues parseLayer(JsonReader reader, Composition composition) throws JsonReaderException {
        boolean animatable2;

        // peek() == 3 marks an object start. When the reader is not at one, the loop reads names
        // directly, so the caller must already be inside the object.
        if (reader.peek() == 3) {
            animatable2 = true;
        } else {
            animatable2 = false;
        }

        if (animatable2) {
            reader.beginObject();
        }

        FloatKeyframes rotation = null;
        ScaleKeyframes scale = null;
        PointValue<PointF, PointF> position = null;
        FloatKeyframes startOpacity = null;
        FloatKeyframes endOpacity = null;
        PointKeyframes anchorPoint = null;
        IntegerKeyframes opacity = null;
        FloatKeyframes skewAngle = null;
        FloatKeyframes skew = null;


        while (reader.hasNext()) {
            switch (reader.selectName(names)) {
                case 0:
                    // The anchor is an object whose "k" entry holds the keyframes; any other key
                    // in it is skipped.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(keyNames) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            anchorPoint = PositionParser.parseMultiDimensionalKeyframes(reader, composition);
                        }
                    }

                    reader.endObject();
                    break;
                case 1:
                    position = PositionParser.parseSplitPosition(reader, composition);
                    break;
                case 2:
                    scale = new ScaleKeyframes(NumberFormatter.parseKeyframes(reader, composition, ScaleParser.INSTANCE));
                    break;
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // "rz" is then read as the rotation
                case 4:
                    // A rotation with no keyframes, or with a first keyframe whose start value is
                    // null, gets a first keyframe from 0 to 0 that ends at composition.endFrame.
                    // This keeps get(0).startValue non-null for the static check further down.
                    rotation = NumberFormatter.parseFloat(reader, composition, false);
                    if (((List) rotation.keyframes).isEmpty()) {
                        ((List) rotation.keyframes).add(new Keyframe(
                                composition,
                                Float.valueOf(0.0f),
                                Float.valueOf(0.0f),
                                null,
                                0.0f,
                                Float.valueOf(composition.endFrame)
                        ));
                    } else if (((Keyframe) ((List) rotation.keyframes).get(0)).startValue == null) {
                        ((List) rotation.keyframes).set(0, new Keyframe<>(
                                composition,
                                Float.valueOf(0.0f),
                                Float.valueOf(0.0f),
                                null,
                                0.0f,
                                Float.valueOf(composition.endFrame)
                        ));
                    }
                    break;
                case 5:
                    opacity = NumberFormatter.parseInteger(reader, composition);
                    break;
                case 6:
                    startOpacity = NumberFormatter.parseFloat(reader, composition, false);
                    break;
                case 7:
                    endOpacity = NumberFormatter.parseFloat(reader, composition, false);
                    break;
                case 8:
                    skew = NumberFormatter.parseFloat(reader, composition, false);
                    break;
                case 9:
                    skewAngle = NumberFormatter.parseFloat(reader, composition, false);
                    break;
                default:
                    // Both the name and its value are skipped so the next hasNext and selectName
                    // start at the following key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        if (animatable2) {
            reader.endObject();
        }

        // Dropped when absent or when it is one static point at (0,0); a static anchor at (5,0) is
        // kept.
        if (anchorPoint == null || (anchorPoint.isStatic() && ((PointF) ((Keyframe) ((List) anchorPoint.keyframes).get(0)).startValue).equals(0.0f, 0.0f))) {
            anchorPoint = null;
        }
        // A SplitPointValue is never dropped by the origin test; only a combined static point at
        // (0,0) is.
        if (position == null || (!(position instanceof SplitPointValue) && position.isStatic() && ((PointF) ((Keyframe) position.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f))) {
            position = null;
        }
        if (rotation == null || (rotation.isStatic() && ((Float) ((Keyframe) ((List) rotation.keyframes).get(0)).startValue).floatValue() == 0.0f)) {
            rotation = null;
        }
        // Scale is neutral only when both x and y of the single static keyframe are exactly 1.
        if (scale == null || (scale.isStatic() && ((Scale) ((Keyframe) ((List) scale.keyframes).get(0)).startValue).x == 1.0f && ((Scale) ((Keyframe) ((List) scale.keyframes).get(0)).startValue).y == 1.0f)) {
            scale = null;
        }
        if (skew == null || (skew.isStatic() && ((Float) ((Keyframe) ((List) skew.keyframes).get(0)).startValue).floatValue() == 0.0f)) {
            skew = null;
        }
        if (skewAngle == null || (skewAngle.isStatic() && ((Float) ((Keyframe) ((List) skewAngle.keyframes).get(0)).startValue).floatValue() == 0.0f)) {
            skewAngle = null;
        }

        // Any opacity entry missing from the JSON reaches TransformValues as null.
        return new TransformValues(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }
}
