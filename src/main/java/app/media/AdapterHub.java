/*
 * Gathers several small callbacks behind one class with six shared instances that hold no fields,
 * so the interface the caller uses decides the behaviour, not any stored state. read parses one
 * JSON thread record with name, importance and frames. extract asks the package manager which
 * package installed the given Context's app. e scores a codec entry by its name prefix. f rebuilds
 * an object from a Bundle's integer list, and apply asks a database whether it is read-only. b
 * only casts its argument, and onFailure ignores the exception.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

import components.ValueExtractor;
import crashmodel.ImmutableEntries;
import crashmodel.ReportThread;
import encoders.JsonEncoder;
import functions.Mapper;
import reportjson.ReportJsonReader;
import sqlite.SqlDatabase;
import strings.StringJoin;
import support.IntFlags;
import tasks.Operation;
import tiktok.video.app.ui.recording.RecordVideoFragment;

public final class AdapterHub implements Mapper, ValueExtractor, com.google.android.exoplayer2.f_2.a_2,
        MediaCodecUtil.f_2, Operation.FailureCallback, ReportJsonReader.ObjectReader, androidx.activity.result.a_2 {
    /**
     * The six instances carry no state, so they behave the same and differ only in identity.
     */
    public static final AdapterHub INSTANCE_A = new AdapterHub();
    public static final AdapterHub INSTANCE_B = new AdapterHub();
    public static final AdapterHub INSTANCE_C = new AdapterHub();
    public static final AdapterHub INSTANCE_D = new AdapterHub();
    public static final AdapterHub INSTANCE_E = new AdapterHub();
    public static final AdapterHub INSTANCE_F = new AdapterHub();

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        JsonEncoder encoder = ReportJsonReader.ENCODER;
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        ImmutableEntries frames = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            nextName.hashCode();
            if (nextName.equals("frames")) {
                // Each array element is read as one frame by ReportJsonReader.readFrame. An empty
                // array still gives a non-null frames, so an empty list passes the required check.
                ArrayList list = new ArrayList<>();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    list.add(ReportJsonReader.readFrame(jsonReader));
                }
                jsonReader.endArray();
                frames = new ImmutableEntries<>(list);
            } else if (nextName.equals("name")) {
                name = jsonReader.nextString();
                Objects.requireNonNull(name, "Null name");
            } else if (!nextName.equals("importance")) {
                jsonReader.skipValue();
            } else {
                // nextInt throws if the value is not a number that fits an int, which ends parsing
                // of the record.
                importance = Integer.valueOf(jsonReader.nextInt());
            }
        }
        jsonReader.endObject();
        String missing = "";
        // Example: with name absent, missing starts as " name". Any other missing keys are joined
        // after it, and the non-empty result leads to the exception below.
        if (name == null) {
            missing = " name";
        }
        if (importance == null) {
            missing = StringJoin.concat(missing, " importance");
        }
        if (frames == null) {
            missing = StringJoin.concat(missing, " frames");
        }
        if (missing.isEmpty()) {
            // Unboxing importance cannot fail here, because an empty missing string means all
            // three values were seen.
            return new ReportThread(name, importance.intValue(), frames, null);
        }
        throw new IllegalStateException(StringJoin.concat("Missing required properties:", missing));
    }

    @Override
    public String extract(Object obj) {
        // getInstallerPackageName returns null when no installer is recorded; that case yields an
        // empty string instead of passing null on.
        String installerPackageName = ((Context) obj).getPackageManager().getInstallerPackageName(((Context) obj).getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public int e(Object obj) {
        Pattern pattern = MediaCodecUtil.a;
        // The result is a two-valued score: entries whose field a starts with the prefix
        // "OMX.google" score 1, and all others score 0.
        return ((com.google.android.exoplayer2.mediacodec.d_2) obj).a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public com.google.android.exoplayer2.f_2 f(Bundle bundle) {
        com.google.android.exoplayer2.w_2.b_2 empty = com.google.android.exoplayer2.w_2.b_2.b;
        // Integer.toString(0, 36) is the key "0". A missing list returns the shared b instance.
        // Otherwise each listed integer becomes a true entry, and a repeated integer just sets the
        // same key again.
        ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
        if (integerArrayList == null) {
            return com.google.android.exoplayer2.w_2.b_2.b;
        }
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for (int i = 0; i < integerArrayList.size(); i++) {
            sparseBooleanArray.append(integerArrayList.get(i).intValue(), true);
        }
        return new com.google.android.exoplayer2.w_2.b_2(new IntFlags(sparseBooleanArray, null), null);
    }

    @Override
    public void b(Object obj) {
        // The returned address is not used.
        Uri uri = (Uri) obj;
        int initMarker = RecordVideoFragment.INIT_MARKER;
    }

    @Override
    public void onFailure(Exception exc) {
    }

    @Override
    public Object apply(Object obj) {
        return ((SqlDatabase) obj).isReadOnly();
    }
}
