/*
 * Rebuilds objects from Bundles and supplies small callbacks, with kind (1, 2, 4 or 5 on the
 * shared instances) choosing the branch. In f, kind 2 copies stored fields into an r_2.b_2 builder
 * and builds with a(). Kind 4 rebuilds a TrackGroupSet from a parcelable list, and every other
 * kind rebuilds one SubtitleCue field by field, filling in set values for absent keys. apply
 * returns a database's attached databases only for kind 0. For any other kind it wraps its
 * Throwable argument in a SynchronizationException and throws it. accept calls b() on its
 * argument.
 */
package app.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.r_2;

import java.util.ArrayList;

import components.PayloadEncoding;
import eventstore.SqlEventStore;
import functions.Mapper;
import playback.RatingBundles;
import sqlite.SqlDatabase;
import subtitles.SubtitleCue;
import support.BundleLists;
import support.ObjectConsumer;
import tracks.TrackGroupEntry;
import tracks.TrackGroupSet;

public final class BundleParser implements Mapper, SqlEventStore.StoreFunction, com.google.android.exoplayer2.f_2.a_2,
        ObjectConsumer {
    public static final BundleParser TYPE_1 = new BundleParser(1);
    public static final BundleParser TYPE_2 = new BundleParser(2);
    public static final BundleParser TYPE_4 = new BundleParser(4);
    public static final BundleParser TYPE_5 = new BundleParser(5);
    /**
     * kind is set once in the constructor and picks the branches in apply and f.
     */
    public final int kind;

    public BundleParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // Any kind other than 0 treats the argument as the cause of a lock timeout and always
        // throws, so that branch never returns a value.
        switch (this.kind) {
            case 0:
                return ((SqlDatabase) obj).getAttachedDbs();
            default:
                Throwable cause = (Throwable) obj;
                PayloadEncoding encoding = SqlEventStore.DEFAULT_ENCODING;
                // The cause is passed along, so the original failure stays in the thrown
                // exception's chain.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
        }
    }

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).b();
    }

    @Override
    public com.google.android.exoplayer2.f_2 f(Bundle bundle) {
        switch (this.kind) {
            case 2:
                // Every text field is copied without a presence check, and getCharSequence gives
                // null for an absent key. Keys come from r_2.c with a field number, and the
                // numbers are not consecutive across the fields.
                r_2.b_2 builder = new r_2.b_2();
                builder.a = bundle.getCharSequence(r_2.c(0));
                builder.b = bundle.getCharSequence(r_2.c(1));
                builder.c = bundle.getCharSequence(r_2.c(2));
                builder.d = bundle.getCharSequence(r_2.c(3));
                builder.e = bundle.getCharSequence(r_2.c(4));
                builder.f = bundle.getCharSequence(r_2.c(5));
                builder.g = bundle.getCharSequence(r_2.c(6));
                // Field 29 is boxed only when its key exists, so an absent key gives null rather
                // than 0.
                byte[] byteArray = bundle.getByteArray(r_2.c(10));
                Integer typeValue = bundle.containsKey(r_2.c(29)) ? Integer.valueOf(bundle.getInt(r_2.c(29))) : null;
                // The byte array is cloned, so the builder does not share the array held by the
                // Bundle.
                builder.j = byteArray == null ? null : (byte[]) byteArray.clone();
                builder.k = typeValue;
                builder.l = (Uri) bundle.getParcelable(r_2.c(11));
                builder.w = bundle.getCharSequence(r_2.c(22));
                builder.x = bundle.getCharSequence(r_2.c(23));
                builder.y = bundle.getCharSequence(r_2.c(24));
                builder.B = bundle.getCharSequence(r_2.c(27));
                builder.C = bundle.getCharSequence(r_2.c(28));
                builder.D = bundle.getCharSequence(r_2.c(30));
                builder.E = bundle.getBundle(r_2.c(1000));
                // Fields 8 and 9 are nested Bundles decoded by RatingBundles.CREATOR.f. A present
                // key holding a null Bundle leaves the builder field unset.
                if (bundle.containsKey(r_2.c(8))) {
                    Bundle bundle2 = bundle.getBundle(r_2.c(8));
                    if (bundle2 != null) {
                        builder.h = (com.google.android.exoplayer2.y_2) RatingBundles.CREATOR.f(bundle2);
                    }
                }
                if (bundle.containsKey(r_2.c(9))) {
                    Bundle bundle3 = bundle.getBundle(r_2.c(9));
                    if (bundle3 != null) {
                        builder.i = (com.google.android.exoplayer2.y_2) RatingBundles.CREATOR.f(bundle3);
                    }
                }
                // From here each int or boolean field is boxed only when its key is present, so
                // the builder can tell an absent field from a stored 0 or false.
                if (bundle.containsKey(r_2.c(12))) {
                    builder.m = Integer.valueOf(bundle.getInt(r_2.c(12)));
                }
                if (bundle.containsKey(r_2.c(13))) {
                    builder.n = Integer.valueOf(bundle.getInt(r_2.c(13)));
                }
                if (bundle.containsKey(r_2.c(14))) {
                    builder.o = Integer.valueOf(bundle.getInt(r_2.c(14)));
                }
                if (bundle.containsKey(r_2.c(15))) {
                    builder.p = Boolean.valueOf(bundle.getBoolean(r_2.c(15)));
                }
                if (bundle.containsKey(r_2.c(16))) {
                    builder.q = Integer.valueOf(bundle.getInt(r_2.c(16)));
                }
                if (bundle.containsKey(r_2.c(17))) {
                    builder.r = Integer.valueOf(bundle.getInt(r_2.c(17)));
                }
                if (bundle.containsKey(r_2.c(18))) {
                    builder.s = Integer.valueOf(bundle.getInt(r_2.c(18)));
                }
                if (bundle.containsKey(r_2.c(19))) {
                    builder.t = Integer.valueOf(bundle.getInt(r_2.c(19)));
                }
                if (bundle.containsKey(r_2.c(20))) {
                    builder.u = Integer.valueOf(bundle.getInt(r_2.c(20)));
                }
                if (bundle.containsKey(r_2.c(21))) {
                    builder.v = Integer.valueOf(bundle.getInt(r_2.c(21)));
                }
                if (bundle.containsKey(r_2.c(25))) {
                    builder.z = Integer.valueOf(bundle.getInt(r_2.c(25)));
                }
                if (bundle.containsKey(r_2.c(26))) {
                    builder.A = Integer.valueOf(bundle.getInt(r_2.c(26)));
                }
                return builder.a();
            case 4:
                TrackGroupSet emptySet = TrackGroupSet.EMPTY;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                return parcelableArrayList == null ? new TrackGroupSet() : new TrackGroupSet((TrackGroupEntry[]) BundleLists.fromBundleList(TrackGroupEntry.CREATOR, parcelableArrayList).toArray(new TrackGroupEntry[0]));
            default:
                // Cue keys come from SubtitleCue.keyForField with field numbers 0 to 16. The text,
                // both alignments and the bitmap read as null when absent.
                CharSequence text = bundle.getCharSequence(SubtitleCue.keyForField(0));
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(SubtitleCue.keyForField(1));
                Layout.Alignment secondAlignment = (Layout.Alignment) bundle.getSerializable(SubtitleCue.keyForField(2));
                Bitmap bitmap = (Bitmap) bundle.getParcelable(SubtitleCue.keyForField(3));
                float line;
                int lineType;
                // line and lineType are taken only as a pair. If either key is missing, both get
                // the fill-in values -3.4028235E38f and Integer.MIN_VALUE, so a half-stored pair
                // is dropped.
                if (bundle.containsKey(SubtitleCue.keyForField(4)) && bundle.containsKey(SubtitleCue.keyForField(5))) {
                    line = bundle.getFloat(SubtitleCue.keyForField(4));
                    lineType = bundle.getInt(SubtitleCue.keyForField(5));
                } else {
                    line = -3.4028235E38f;
                    lineType = Integer.MIN_VALUE;
                }
                // Each single optional field uses the same fill-ins: Integer.MIN_VALUE for ints
                // and -3.4028235E38f for floats.
                int lineAnchor = bundle.containsKey(SubtitleCue.keyForField(6)) ? bundle.getInt(SubtitleCue.keyForField(6)) : Integer.MIN_VALUE;
                float position = bundle.containsKey(SubtitleCue.keyForField(7)) ? bundle.getFloat(SubtitleCue.keyForField(7)) : -3.4028235E38f;
                int positionAnchor = bundle.containsKey(SubtitleCue.keyForField(8)) ? bundle.getInt(SubtitleCue.keyForField(8)) : Integer.MIN_VALUE;
                float sizeValue;
                int sizeType;
                // Size is also read as a pair, with the value from field 10 and the type from
                // field 9; either one missing resets both.
                if (bundle.containsKey(SubtitleCue.keyForField(10)) && bundle.containsKey(SubtitleCue.keyForField(9))) {
                    sizeValue = bundle.getFloat(SubtitleCue.keyForField(10));
                    sizeType = bundle.getInt(SubtitleCue.keyForField(9));
                } else {
                    sizeType = Integer.MIN_VALUE;
                    sizeValue = -3.4028235E38f;
                }
                float width = bundle.containsKey(SubtitleCue.keyForField(11)) ? bundle.getFloat(SubtitleCue.keyForField(11)) : -3.4028235E38f;
                float height = bundle.containsKey(SubtitleCue.keyForField(12)) ? bundle.getFloat(SubtitleCue.keyForField(12)) : -3.4028235E38f;
                boolean hasColor = true;
                int color;
                // When field 13 is absent, color falls back to -16777216 and hasColor is cleared.
                if (bundle.containsKey(SubtitleCue.keyForField(13))) {
                    color = bundle.getInt(SubtitleCue.keyForField(13));
                } else {
                    hasColor = false;
                    color = -16777216;
                }
                // The flag only counts when a color was stored.
                boolean showColor = bundle.getBoolean(SubtitleCue.keyForField(14), false) && hasColor;
                int vertical = bundle.containsKey(SubtitleCue.keyForField(15)) ? bundle.getInt(SubtitleCue.keyForField(15)) : Integer.MIN_VALUE;
                // shear alone defaults to 0.0f instead of the float fill-in value.
                float shear = bundle.containsKey(SubtitleCue.keyForField(16)) ? bundle.getFloat(SubtitleCue.keyForField(16)) : 0.0f;
                // The argument order differs from the reading order: sizeType comes before
                // sizeValue, and showColor before color.
                return new SubtitleCue(text, alignment, secondAlignment, bitmap, line, lineType, lineAnchor, position,
                        positionAnchor, sizeType, sizeValue, width, height, showColor, color, vertical, shear, null);
        }
    }
}
