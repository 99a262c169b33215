// Stand-in for glide-transformations' BlurTransformation (not served by the registry): a plain
// box blur of the given radius, applied to a copy of the bitmap Glide hands in.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
  private final int radius;

  public BlurTransformation(int radius) {
    this.radius = radius;
  }

  @Override
  protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
    int w = toTransform.getWidth();
    int h = toTransform.getHeight();
    int[] in = new int[w * h];
    int[] out = new int[w * h];
    toTransform.getPixels(in, 0, w, 0, 0, w, h);
    // Two box passes replace the library's stack blur, so the falloff differs. Near an edge fewer
    // pixels are averaged: radius 3 at i 0 takes k from 0 to 3, so n is 4.
    boxBlur(in, out, w, h, true);
    boxBlur(out, in, w, h, false);
    Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
    result.setPixels(in, 0, w, 0, 0, w, h);
    return result;
  }

  /** One pass of a box blur along rows (horizontal) or columns. */
  private void boxBlur(int[] src, int[] dst, int w, int h, boolean horizontal) {
    int lines = horizontal ? h : w;
    int length = horizontal ? w : h;
    for (int line = 0; line < lines; line++) {
      for (int i = 0; i < length; i++) {
        int a = 0, r = 0, g = 0, b = 0, n = 0;
        for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
          int c = src[horizontal ? line * w + k : k * w + line];
          a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
          n++;
        }
        dst[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
      }
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
  }

  @Override
  public int hashCode() {
    return ("BlurTransformation" + radius).hashCode();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(("BlurTransformation" + radius).getBytes(StandardCharsets.UTF_8));
  }
}
