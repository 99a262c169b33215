/*
 * Binds one stored target object to several callbacks, with mode choosing how invoke and b use it.
 * invoke forwards state from the target to the listener it receives. apply ignores mode and drains
 * a cursor of count and source rows into the target event store as dropped events. b either adds a
 * picked image address to a report screen's list without duplicates, or checks a permission result
 * map and proceeds only when nothing was refused.
 */
package app.media;

import android.database.Cursor;
import android.net.Uri;

import app.fragment.injection.TrendingVideosFragment;
import collections.ListConversions;
import components.PayloadEncoding;
import events.DroppedEvent;
import eventstore.SqlEventStore;
import flows.StateValue;
import functions.Mapper;
import ktx.NullChecks;
import loading.LoadTask;
import playback.PlaybackSnapshot;
import support.ListenerQueue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment;
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemViewModel;

public final class CursorHandler implements Mapper, SqlEventStore.StoreFunction, ListenerQueue.Event, LoadTask.Callback,
        androidx.activity.result.a_2 {
    /**
     * mode and target are fixed at construction. The target's type must match the branch that
     * reads it, or the cast throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public CursorHandler(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.mode) {
            case 2:
                // Mode 2 passes k_2.f0 of the snapshot. Every other mode treats target as a
                // listener and passes the O field of its outer instance.
                PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
                ((com.google.android.exoplayer2.w_2.d_2) obj).K0(com.google.android.exoplayer2.k_2.f0(snapshot));
                return;
            default:
                com.google.android.exoplayer2.k_2.c_2 listener = (com.google.android.exoplayer2.k_2.c_2) this.target;
                ((com.google.android.exoplayer2.w_2.d_2) obj).W(listener.this$0.O);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Each row must hold the event count in column 0 and the log source in column 1. Every row
        // is recorded with reason MESSAGE_TOO_OLD, the cursor is left past its last row, and null
        // is returned.
        SqlEventStore store = (SqlEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = SqlEventStore.DEFAULT_ENCODING;
        // Throws before any row is read if the target store is null.
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            int eventCount = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.recordDroppedEvent(eventCount, DroppedEvent.Reason.MESSAGE_TOO_OLD, logSource);
        }
        return null;
    }

    @Override
    public void b(Object obj) {
        switch (this.mode) {
            case 5: {
                ReportAProblemFragment fragment = (ReportAProblemFragment) this.target;
                Uri uri = (Uri) obj;
                int initMarker = ReportAProblemFragment.INIT_MARKER;
                NullChecks.checkParameter(fragment, "this$0");
                // A null address leaves the list unchanged.
                if (uri != null) {
                    ReportAProblemViewModel model = fragment.getViewModel();
                    // The current list is copied into a mutable list so the new address can be
                    // appended before duplicates are removed.
                    ArrayList list = (ArrayList) ListConversions.toMutableList(model.imageUris.getValue());
                    list.add(uri);
                    StateValue imageUris = model.imageUris;
                    // Keeps only the first entry for each address.
                    HashSet set = new HashSet<>();
                    ArrayList distinct = new ArrayList<>();
                    for (Object item : list) {
                        if (set.add(((Uri) item).toString())) {
                            distinct.add(item);
                        }
                    }
                    // Example: the list [a, b] plus a picked a gives [a, b, a], which is stored as
                    // [a, b]. Comparing by toString keeps the first occurrence and keeps the
                    // order.
                    imageUris.setValue(distinct);
                }
                return;
            }
            default: {
                TrendingVideosFragment fragment = (TrendingVideosFragment) this.target;
                Map map = (Map) obj;
                int initMarker = TrendingVideosFragment.INIT_MARKER;
                NullChecks.checkParameter(fragment, "this$0");
                // Proceeds only if no value is FALSE; an empty map also passes, since it holds no
                // FALSE.
                if (!map.values().contains(Boolean.FALSE)) {
                    fragment.onPermissionsGranted();
                }
                return;
            }
        }
    }
}
