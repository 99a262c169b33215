/*
 * Provides five shared instances whose kind (0, 1, 2, 4 or 5) chooses how f rebuilds a Bundle.
 * Kind 2 reads primitive fields and arrays into one object, and every other kind reads a list of
 * subtitle cues. The other callbacks ignore kind. loadConstructor loads an extractor class by name
 * through reflection, and read passes JSON to ReportJsonReader.readElement. apply returns a
 * database's path, and onThumbnail stores each thumbnail bitmap under its time in the editor
 * manager's thumbnails.
 */
package app.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.tencent.ugc.TXVideoEditer;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import app.player.VideoPlayerManager;
import app.util.Pair;
import extractors.ContainerExtractor;
import extractors.ExtractorFactory;
import functions.Mapper;
import ktx.MapBuilders;
import reportjson.ReportJsonReader;
import sqlite.SqlDatabase;
import subtitles.SubtitleCue;
import subtitles.SubtitleCueList;
import support.BundleLists;
import tiktok.video.app.ui.camera.VideoEditFragment;

public final class BundleDecoder implements Mapper, ExtractorFactory.ConstructorLoader.ConstructorSource,
        com.google.android.exoplayer2.f_2.a_2, ReportJsonReader.ObjectReader, TXVideoEditer.TXThumbnailListener {
    public static final BundleDecoder TYPE_0 = new BundleDecoder(0);
    public static final BundleDecoder TYPE_1 = new BundleDecoder(1);
    public static final BundleDecoder TYPE_2 = new BundleDecoder(2);
    public static final BundleDecoder TYPE_4 = new BundleDecoder(4);
    public static final BundleDecoder TYPE_5 = new BundleDecoder(5);
    /**
     * kind is fixed at construction and is read only by f.
     */
    public final int kind;

    public BundleDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int[] typeOrder = ExtractorFactory.TYPE_ORDER;
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class).getConstructor(new Class[0]);
    }

    @Override
    public com.google.android.exoplayer2.f_2 f(Bundle bundle) {
        // Only 2 has its own branch; kinds 0, 1, 4 and 5 all take the default.
        switch (this.kind) {
            case 2:
                // Keys come from a_3.d with field numbers 0 to 6. An absent count defaults to -1,
                // while absent long and boolean values fall back to 0 and false.
                long time = bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.a_3.d(0));
                int count = bundle.getInt(com.google.android.exoplayer2.source.ads.a_2.a_3.d(1), -1);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(com.google.android.exoplayer2.source.ads.a_2.a_3.d(2));
                int[] intArray = bundle.getIntArray(com.google.android.exoplayer2.source.ads.a_2.a_3.d(3));
                long[] longArray = bundle.getLongArray(com.google.android.exoplayer2.source.ads.a_2.a_3.d(4));
                long offset = bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.a_3.d(5));
                boolean flag = bundle.getBoolean(com.google.android.exoplayer2.source.ads.a_2.a_3.d(6));
                // Absent arrays and an absent list become empty arrays, so the constructor never
                // receives null for them.
                if (intArray == null) {
                    intArray = new int[0];
                }
                Uri[] uris = parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]);
                if (longArray == null) {
                    longArray = new long[0];
                }
                return new com.google.android.exoplayer2.source.ads.a_2.a_3(time, count, intArray, uris, longArray, offset, flag);
            default:
                SubtitleCueList emptyCues = SubtitleCueList.EMPTY;
                // The key is "0", zero in base 36. With no list the cues fall back to m0_2.e;
                // otherwise each entry is rebuilt through SubtitleCue.CREATOR.
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(Integer.toString(0, 36));
                com.google.common.collect.s_2 cues;
                if (parcelableArrayList2 == null) {
                    com.google.common.collect.a_2 sentinel = com.google.common.collect.s_2.b;
                    cues = com.google.common.collect.m0_2.e;
                } else {
                    cues = BundleLists.fromBundleList(SubtitleCue.CREATOR, parcelableArrayList2);
                }
                return new SubtitleCueList(cues);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        return ReportJsonReader.readElement(jsonReader);
    }

    @Override
    public Object apply(Object obj) {
        SqlDatabase database = (SqlDatabase) obj;
        return database.getPath();
    }

    @Override
    public void onThumbnail(int index, long timeMs, Bitmap bitmap) {
        int initMarker = VideoEditFragment.INIT_MARKER;
        VideoPlayerManager main = VideoPlayerManager.MAIN;
        VideoPlayerManager editor = VideoPlayerManager.EDITOR;
        // Each call adds one entry keyed by timeMs to the EDITOR manager's thumbnails, not to
        // MAIN's.
        Map map = MapBuilders.mapOf(new Pair<>(Long.valueOf(timeMs), bitmap));
        // Throws NullPointerException if EDITOR is null, before the map is touched.
        Objects.requireNonNull(editor);
        editor.thumbnails.putAll(map);
    }
}
