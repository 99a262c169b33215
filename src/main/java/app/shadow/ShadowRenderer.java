/*
 * Holds the paints and alpha-adjusted colors for drawing shadows; all of the colors are derived
 * from one base color through applyColor.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {

    /**
     * These arrays are static, so every renderer shares them.
     */
    public static final int[] gradientColors = new int[3];
    public static final float[] gradientPositions = new float[]{0.0f, 0.5f, 1.0f};
    public static final int[] spotColors = new int[4];
    public static final float[] spotPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    public final Path shadowPath = new Path();
    public final Paint ambientPaint;
    public final Paint fillPaint;

    public final Paint outlinePaint;
    public int ambientAlpha;
    public int spotAlpha;
    public int colorValue;
    public Paint clearPaint = new Paint();

    public ShadowRenderer() {
        Paint paint = new Paint();
        // ambientPaint must be assigned before applyColor is called, because applyColor sets its
        // color.
        this.ambientPaint = paint;
        applyColor(-16777216);
        clearPaint.setColor(Color.TRANSPARENT);
        Paint fill = new Paint(4);
        this.fillPaint = fill;
        fill.setStyle(Paint.Style.FILL);
        // The copy is made after setStyle, so the outline paint starts with the fill style and the
        // same flags.
        this.outlinePaint = new Paint(fill);
    }

    // Derives the shadow colors from the base color with alphas 68, 20 and 0.
    public void applyColor(int i) {
        // Example: for opaque black (-16777216) the three values are 0x44000000, 0x14000000 and 0.
        // Only the first is applied to a paint here.
        this.ambientAlpha = ColorUtils.setAlphaComponent(i, 68);
        this.spotAlpha = ColorUtils.setAlphaComponent(i, 20);
        this.colorValue = ColorUtils.setAlphaComponent(i, 0);
        this.ambientPaint.setColor(this.ambientAlpha);
    }

}
