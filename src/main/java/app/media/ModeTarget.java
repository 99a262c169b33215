/*
 * Pairs a target object with a mode, so one class serves as both a listener event and a database
 * mapper. For invoke, mode 1 passes the target snapshot's parameters to the listener's I, and any
 * other mode passes the target itself to U. apply ignores mode, calls prepare on the target host
 * and returns null.
 */
package app.media;

import functions.Mapper;
import playback.PlaybackSnapshot;
import sqlite.SqlDatabase;
import support.ListenerQueue;

public final class ModeTarget implements Mapper, ListenerQueue.Event {
    /**
     * mode affects only invoke; apply always treats the target as a DatabaseHost.
     */
    public final int mode;
    public final Object target;

    public ModeTarget(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.mode) {
            case 1:
                PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
                com.google.android.exoplayer2.w_2.d_2 listener = (com.google.android.exoplayer2.w_2.d_2) obj;
                int initMarker = com.google.android.exoplayer2.k_2.m0;
                listener.I(snapshot.parameters);
                return;
            default:
                com.google.android.exoplayer2.i_2 info = (com.google.android.exoplayer2.i_2) this.target;
                ((com.google.android.exoplayer2.w_2.d_2) obj).U(info);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        DatabaseHost host = (DatabaseHost) this.target;
        SqlDatabase database = (SqlDatabase) obj;
        host.prepare();
        return null;
    }
}
