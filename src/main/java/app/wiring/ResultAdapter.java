/*
 * Captures a target and a payload and feeds them to three callback interfaces. Method a sends
 * either an update or an exception, depending on kind, to the incoming object along with target.
 * Method b builds one track-info entry per format in a track group, marking whether each format
 * fits a pixel cap derived from the viewport in target. Method d passes the payload iterable to
 * the owner's c.p.
 */
package app.wiring;

import com.google.android.exoplayer2.util.Util;

import android.graphics.Point;

import com.google.android.exoplayer2.e0_2;
import com.google.common.collect.l0_2;

import d7.y_2;

import java.util.Arrays;
import java.util.List;

public final class ResultAdapter implements z5.a_2.a_3, a8.q.a_2, w7.i_2.h_2.a_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ResultAdapter(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // a8.q.a_2
    public void a(Object obj) {
        // Kind 1 reports the e0_2 payload through e0; every other kind reports the Exception
        // payload through A, in both cases with target first.
        switch (kind) {
            case 1:
                d6.b_2.a_2 eventTime = (d6.b_2.a_2) target;
                e0_2 update = (e0_2) payload;
                ((d6.b_2) obj).e0(eventTime, update);
                return;
            default:
                d6.b_2.a_2 audioListener = (d6.b_2.a_2) target;
                Exception exception = (Exception) payload;
                ((d6.b_2) obj).A(audioListener, exception);
                return;
        }
    }

    @Override // w7.i_2.h_2.a_2
    public List b(int groupIndex, y_2 trackGroup, int[] formatSupport) {
        w7.i_2.d_2 parameters = (w7.i_2.d_2) target;
        int[] selectedIndices = (int[]) payload;
        l0_2<Integer> integerRef = w7.i_2.j;
        // This group's preselected index is copied unchanged into every info entry.
        int selectedIndex = selectedIndices[groupIndex];
        int viewportWidth = parameters.i;
        int viewportHeight = parameters.j;
        boolean orientationMayChange = parameters.k;
        // Smallest pixel count among the formats that still cover (98% of) the viewport.
        int maxPixels;
        // If either viewport side is Integer.MAX_VALUE there is no cap, and every format later
        // counts as within the viewport.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int formatIndex = 0; formatIndex < trackGroup.a; formatIndex++) {
                com.google.android.exoplayer2.n_2 format = trackGroup.d[formatIndex];
                int width = format.q;
                if (width > 0) {
                    int height = format.r;
                    if (height > 0) {
                        int boundHeight;
                        int boundWidth;
                        // When orientation may change and the format's landscape or portrait shape
                        // differs from the viewport's, the bounds are swapped; e.g. a 1080x1920
                        // format against a 1920x1080 viewport is fitted into 1080x1920.
                        if (orientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                            boundHeight = viewportWidth;
                            boundWidth = viewportHeight;
                        } else {
                            boundWidth = viewportWidth;
                            boundHeight = viewportHeight;
                        }
                        int widthByBoundHeight = width * boundHeight;
                        int heightByBoundWidth = height * boundWidth;
                        Point point;
                        // Fits the format's aspect ratio inside the bounds, rounding up; e.g.
                        // 1280x720 in 1920x1080 gives 1382400 >= 1382400, so the point is (1920,
                        // ceil(1382400/1280) = 1080).
                        if (widthByBoundHeight >= heightByBoundWidth) {
                            point = new Point(boundWidth, Util.ceilDivide(heightByBoundWidth, width));
                        } else {
                            point = new Point(Util.ceilDivide(widthByBoundHeight, height), boundHeight);
                        }
                        int formatWidth = format.q;
                        int formatHeight = format.r;
                        int pixels = formatWidth * formatHeight;
                        // A format qualifies when each side reaches 98% of the fitted size,
                        // truncated (1881x1058 for 1920x1080); the smallest qualifying area
                        // becomes the cap, which stays MAX_VALUE if no format qualifies.
                        if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        com.google.common.collect.a_2 emptyItems = com.google.common.collect.s_2.b;
        e.c_2.i(4, "initialCapacity");
        // The array starts with room for four entries and grows as needed below.
        Object[] utils = new Object[4];
        int index = 0;
        int count = 0;
        while (index < trackGroup.a) {
            com.google.android.exoplayer2.n_2 format = trackGroup.d[index];
            int width = format.q;
            int height;
            int pixelCount;
            // -1 marks an unknown dimension, which gives an unknown pixel count.
            if (width != -1 && (height = format.r) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            // Without a cap every format is within the viewport; otherwise an unknown size is
            // excluded, and e.g. 3840x2160 (8294400) fails a cap of 2073600.
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            w7.i_2.i_3 info = new w7.i_2.i_3(groupIndex, trackGroup, index, parameters, formatSupport[index], selectedIndex, withinViewport);
            int newCount = count + 1;
            if (utils.length < newCount) {
                // When full, the array is copied to a length computed from its current length and
                // newCount.
                utils = Arrays.copyOf(utils, com.google.common.collect.q.b_2.a(utils.length, newCount));
            }
            utils[count] = info;
            index++;
            count = newCount;
        }
        // The list holds the first count entries, one per format in group order.
        return com.google.common.collect.s_2.o(utils, count);
    }

    @Override // z5.a_2.a_3
    public Object d() {
        p_2 owner = (p_2) target;
        Iterable iterable = (Iterable) payload;
        // Returns null after forwarding, since the caller's callback has no value to give back.
        owner.c.p(iterable);
        return null;
    }
}
