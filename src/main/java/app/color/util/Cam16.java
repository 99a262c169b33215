/*
 * Converts colors between packed ARGB integers and the CAM16 color appearance model. fromArgb runs
 * a pixel forward through linear RGB, XYZ and cone responses to hue, chroma and lightness, and
 * fromJch builds the same attributes directly from given J, C and h. toArgb runs the inverse chain
 * back through cone responses and XYZ to ARGB. Both factories read ViewingParameters.DEFAULT while
 * toArgb takes its conditions as an argument, so the inverse uses the factories' conditions when
 * it is given DEFAULT. The primed fields are uniform-space coordinates built from compressed
 * lightness and log-compressed colorfulness.
 */
package app.color.util;

import android.graphics.Color;

import graphics.ColorSpaces;

public class Cam16 {
    /**
     * Hue in degrees; fromArgb keeps it in [0, 360), while fromJch stores the caller's h
     * unchanged.
     */
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * lightnessPrime is a compressed lightness J*, and aPrime and bPrime project log-compressed
     * colorfulness onto the hue angle.
     */
    public final float lightnessPrime;
    public final float aPrime;
    public final float bPrime;

    public Cam16(
        float hue, float chroma, float lightness, float q, float m, float s,
        float lightnessPrime, float aPrime, float bPrime
    ) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;

        this.lightnessPrime = lightnessPrime;
        this.aPrime = aPrime;
        this.bPrime = bPrime;
    }

    public static Cam16 fromArgb(int argb) {
        ViewingParameters vc = ViewingParameters.DEFAULT;

        int rgb = argb;
        // Each 8-bit channel is linearized first because the matrix steps assume linear light; the
        // alpha byte is ignored.
        float rl = ColorMath.linearize(Color.red(rgb));
        float gl = ColorMath.linearize(Color.green(rgb));
        float bl = ColorMath.linearize(Color.blue(rgb));
        float[][] linRgbToXyz = ColorMath.RGB_TO_XYZ;

        float x = rl * linRgbToXyz[0][0] + gl * linRgbToXyz[0][1] + bl * linRgbToXyz[0][2];
        float y = rl * linRgbToXyz[1][0] + gl * linRgbToXyz[1][1] + bl * linRgbToXyz[1][2];
        float z = rl * linRgbToXyz[2][0] + gl * linRgbToXyz[2][1] + bl * linRgbToXyz[2][2];
        float[][] linRgbD = ColorMath.XYZ_TO_CONE;

        // XYZ is mapped into cone-like responses, which are then scaled per channel by the viewing
        // conditions' rgbD.
        float rT = x * linRgbD[0][0] + y * linRgbD[0][1] + z * linRgbD[0][2];
        float gT = x * linRgbD[1][0] + y * linRgbD[1][1] + z * linRgbD[1][2];
        float bT = x * linRgbD[2][0] + y * linRgbD[2][1] + z * linRgbD[2][2];

        float[] rgbD = vc.rgbD;

        float rD = rgbD[0] * rT;
        float gD = rgbD[1] * gT;
        float bD = rgbD[2] * bT;

        // Compression works on the magnitude and signum restores the sign afterwards, so negative
        // responses stay negative and zero stays zero.
        float rAF = (float) Math.pow(vc.fl * Math.abs(rD) / 100.0, 0.42);

        float gAF = (float) Math.pow(vc.fl * Math.abs(gD) / 100.0, 0.42);

        float bAF = (float) Math.pow(vc.fl * Math.abs(bD) / 100.0, 0.42);

        float rA = Math.signum(rD) * 400F * rAF / (rAF + 27.13F);

        float gA = Math.signum(gD) * 400F * gAF / (gAF + 27.13F);

        float bA = Math.signum(bD) * 400F * bAF / (bAF + 27.13F);

        // a and b are the red-green and yellow-blue opponent axes; u feeds the chroma divisor and
        // p2 the achromatic response.
        float a = (float) (11.0 * rA + -12.0 * gA + bA) / 11F;

        float b = (float) (rA + gA - 2.0 * bA) / 9F;
        float u = (20F * rA + 20F * gA + 21F * bA) / 20F;
        float p2 = (40F * rA + 20F * gA + bA) / 20F;
        float atan2 = (float) Math.atan2(b, a);
        float atanDegrees = atan2 * 180F / 3.1415927F;

        // atan2 yields -180 to 180 degrees, so negatives are shifted up, for example -90 becomes
        // 270.
        float hue = atanDegrees < 0.0f ? atanDegrees + 360.0f : atanDegrees >= 360.0f ? atanDegrees - 360.0f : atanDegrees;
        float hueRadians = hue * 3.1415927F / 180.0F;

        float ac = p2 * vc.nbb;

        // J is a power law of the achromatic response relative to the white's aw: ac equal to aw
        // gives J = 100.
        float j = (float) Math.pow(ac / vc.aw, vc.surround * vc.z) * 100.0F;
        float q = 4.0F / vc.surround * (float) Math.sqrt(j / 100.0F);
        float m = (vc.aw + 4.0F) * q * vc.flRoot;
        float hueToRedGreenB;
        if (hue < 20.14) {
            hueToRedGreenB = hue + 360.0f;
        } else {
            hueToRedGreenB = hue;
        }
        float t = (float) (Math.cos(hueToRedGreenB * 3.141592653589793 / 180.0 + 2.0) + 3.8) * 0.25F;
        float et = 3846.1538F * t * vc.nc * vc.ncb;
        float huePrime = (float) Math.sqrt(a * a + b * b);
        float p1 = et * huePrime;
        float c = p1 / (u + 0.305F);

        float tPow = (float) Math.pow(c, 0.9);
        float alpha = tPow * (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73);
        // Chroma scales alpha by sqrt(J/100), so a black with J = 0 gets chroma 0 whatever its
        // hue.
        float c2 = alpha * (float) Math.sqrt(j / 100.0);
        float m2 = c2 * vc.flRoot;

        float s = 50F * (float) Math.sqrt(alpha * vc.surround / (vc.aw + 4.0F));
        float m2Prime = 43.85965F * (float) Math.log(m2 * 0.0228F + 1.0F);
        float aPrime = m2Prime * (float) Math.cos(hueRadians);
        float bPrime = m2Prime * (float) Math.sin(hueRadians);
        // J* = 1.7J / (1 + 0.007J): J = 100 gives 170 / 1.7 = 100, and J = 50 gives 85 / 1.35,
        // about 62.96.
        float p3 = j * 1.7F / (1.0F + 0.007F * j);
        return new Cam16(hue, c2, j, m, m2, s, p3, aPrime, bPrime);
    }

    /**
     * Derives colorfulness M = flRoot * C and the uniform coordinates from J, C and h under
     * DEFAULT, with no color conversion.
     */
    public static Cam16 fromJch(float j, float c, float h) {
        ViewingParameters vc = ViewingParameters.DEFAULT;
        float q = 4.0F / vc.surround * (float) Math.sqrt(j / 100.0);
        float m = vc.flRoot * c;
        // Saturation divides by sqrt(j / 100), so it is finite only when j is above zero.
        float s = 50F * (float) Math.sqrt(c / (float) Math.sqrt(j / 100.0) * vc.surround / (vc.aw + 4.0F));
        float mPrime = 43.85965F * (float) Math.log(m * 0.0228 + 1.0);
        float hueRadians = h * 3.1415927F / 180.0F;
        // With h = 90 the cosine is about zero, so aPrime is about 0 and bPrime carries all of M'.
        float aPrime = mPrime * (float) Math.cos(hueRadians);
        float bPrime = mPrime * (float) Math.sin(hueRadians);
        float k = j * 1.7F / (1.0F + 0.007F * j);
        float m2 = (vc.aw + 4.0F) * q * vc.flRoot;
        return new Cam16(h, c, j, m2, m, s, k, aPrime, bPrime);
    }

    /**
     * Inverts the forward model from hue, chroma and lightness alone; the primed fields play no
     * part.
     */
    public int toArgb(ViewingParameters vc) {
        // j here holds chroma over sqrt(J/100); zero chroma or zero lightness short-circuits to 0,
        // which avoids dividing by sqrt(0) and makes the color achromatic.
        float j = (chroma == 0.0 || lightness == 0.0)
            ? 0.0f
            : chroma / (float) Math.sqrt(lightness / 100.0);

        // Undoes the forward alpha formula; the 1/0.9 power reverses the forward 0.9 power.
        float t = (float) Math.pow(j / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.1111111111111112);
        float hrad = hue * 3.1415927F / 180.0F;
        float eHue = 0.25F * (float) (Math.cos(2.0 + hrad) + 3.8);

        // Inverse of J's power law: lightness 100 gives ac equal to aw.
        float ac = vc.aw * (float) Math.pow(lightness / 100.0, 1.0 / vc.surround / vc.z);

        float p1 = 3846.1538F * eHue * vc.nc * vc.ncb;
        float p2 = ac / vc.nbb;
        float hSin = (float) Math.sin(hrad);
        float hCos = (float) Math.cos(hrad);

        // When t is 0, gamma and therefore a and b are 0, leaving only the achromatic part p2.
        float gamma = 23F * (p2 + 0.305F) * t / (23F * p1 + 11F * t * hCos + 108F * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        float rA = (460F * p2 + 451F * a + 288F * b) / 1403F;
        float gA = (460F * p2 - 891F * a - 261F * b) / 1403F;
        float bA = (460F * p2 - 220F * a - 6300F * b) / 1403F;
        // If the magnitude exceeds 400 the ratio turns negative and is clamped to 0 before the
        // fractional power; signum then restores the sign.
        float rCBase = (float) Math.max(0.0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        float rC = Math.signum(rA) * (100F / vc.fl) * (float) Math.pow(rCBase, 2.380952380952381);

        float gCBase = (float) Math.max(0.0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * (100F / vc.fl) * (float) Math.pow(gCBase, 2.380952380952381);

        float bCBase = (float) Math.max(0.0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * (100F / vc.fl) * (float) Math.pow(bCBase, 2.380952380952381);
        // Dividing by rgbD undoes the forward per-channel scaling before the return to XYZ.
        float rF = rC / vc.rgbD[0];
        float gF = gC / vc.rgbD[1];
        float bF = bC / vc.rgbD[2];

        float[][] xyzRgb = ColorMath.CONE_TO_XYZ;
        float x = rF * xyzRgb[0][0] + gF * xyzRgb[0][1] + bF * xyzRgb[0][2];
        float y = rF * xyzRgb[1][0] + gF * xyzRgb[1][1] + bF * xyzRgb[1][2];
        float z = rF * xyzRgb[2][0] + gF * xyzRgb[2][1] + bF * xyzRgb[2][2];

        return ColorSpaces.xyzToArgb(x, y, z);
    }
}
