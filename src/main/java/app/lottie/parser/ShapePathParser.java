/*
 * Reads a JSON path of vertices with relative in and out tangents into ShapeData made of cubic
 * curves. "c" sets closed, and "v", "i" and "o" hold the vertex, in-tangent and out-tangent lists.
 * Each curve runs from one vertex to the next, and a closed path gets one more curve from the last
 * vertex back to the first.
 */
package app.lottie.parser;

import android.graphics.PointF;

import json.JsonReader;
import json.JsonReaderException;
import path.CubicCurve;
import shape.ShapeData;
import utils.PointMath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapePathParser implements ValueParser {
    public static final ShapePathParser INSTANCE = new ShapePathParser();
    public static final JsonReader.Options names = JsonReader.Options.of("c", "v", "i", "o");

    @Override
    public Object parse(JsonReader reader, float scale) throws JsonReaderException {
        PointF vertexPoint;
        PointF controlPoint2;
        // This flag only records that the object is wrapped in an array; the path's closed state
        // comes from "c".
        boolean closed = reader.peek() == 1;
        if (closed) {
            reader.beginArray();
        }
        reader.beginObject();
        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed2 = false;
        while (reader.hasNext()) {
            int name = reader.selectName(names);
            if (name != 0) {
                if (name != 1) {
                    if (name != 2) {
                        if (name != 3) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            outTangents = PlaybackScreen.readPoints(reader, scale);
                        }
                    } else {
                        inTangents = PlaybackScreen.readPoints(reader, scale);
                    }
                } else {
                    vertices = PlaybackScreen.readPoints(reader, scale);
                }
            } else {
                closed2 = reader.nextBoolean();
            }
        }
        reader.endObject();
        // The array is closed only if the next token is an array end (2), checked apart from the
        // earlier flag.
        if (reader.peek() == 2) {
            reader.endArray();
        }
        // All three lists are required; missing any one throws, even if the others were read.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        } else if (vertices.isEmpty()) {
            // An empty vertex list yields a start at (0,0), not closed and with no curves, even
            // when "c" was true.
            return new ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            int length = vertices.size();
            PointF vertexPoint2 = vertices.get(0);
            List<CubicCurve> cubicCurves = new ArrayList<>(length);
            // Example: vertices (0,0) and (10,0), out[0] = (2,0), in[1] = (-3,0) give a curve with
            // controls (2,0) and (7,0) ending at (10,0). Tangents are read by vertex index, so
            // shorter tangent lists throw IndexOutOfBoundsException.
            for (int i = 1; i < length; i++) {
                PointF vertex = vertices.get(i);
                int ctrlIdx = i - 1;
                PointF prevVertex = vertices.get(ctrlIdx);
                PointF prevOutTangent = outTangents.get(ctrlIdx);
                PointF currInTangent = inTangents.get(i);
                PointF controlPoint1 = PointMath.add(prevVertex, prevOutTangent);
                PointF controlPoint22 = PointMath.add(vertex, currInTangent);
                cubicCurves.add(new CubicCurve(controlPoint1, controlPoint22, vertex));
            }
            // The closing curve uses the last vertex's out tangent and the first vertex's in
            // tangent.
            if (closed2) {
                vertexPoint = vertices.get(0);
                PointF lastVertex = vertices.get(length - 1);
                PointF lastOutTangent = outTangents.get(length - 1);
                PointF currentInTangent = inTangents.get(0);
                PointF controlPoint12 = PointMath.add(lastVertex, lastOutTangent);
                controlPoint2 = PointMath.add(vertexPoint, currentInTangent);
                cubicCurves.add(new CubicCurve(controlPoint12, controlPoint2, vertexPoint));
            }
            return new ShapeData(vertexPoint2, closed2, cubicCurves);
        }
    }
}
