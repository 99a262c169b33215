/*
 * Adapts one stored target to many callback interfaces, and the kind set at construction chooses
 * the behaviour in the overrides shared by several callers. Only a and b read kind: a separates
 * kind 1 from everything else, and b handles permission-result maps for kinds 5 and 6 and, by
 * default, for a video item fragment. The other overrides ignore kind and cast the target
 * directly. They feed cursor rows into a store, run a tab's refresh action, set feed tab titles by
 * position, and log the result of enqueueing a crash report, deleting the report file after
 * success.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c6.o0_2;

import com.google.android.material.tabs.TabLayout;

import app.fragment.injection.VideoItemFragment;

import java.io.File;
import java.util.Map;
import java.util.Objects;

import r9.ve0;

import tiktok.video.app.ui.feed.FeedFragment;
import tiktok.video.app.ui.profile.SelfProfileFragment;
import tiktok.video.app.ui.sound.SoundDetailFragment;
import tiktok.video.app.util.view.Tab;
import tiktok.video.app.util.view.TabbedVideoListView;

import app.callbacks.a0_2;

public final class TaggedCallbackAdapter implements a0_2.b_2,
                                                    a8.q.a_2,
                                                    na.a_2,
                                                    com.google.android.material.tabs.c_2.b_2,
                                                    androidx.activity.result.a_2,
                                                    SwipeRefreshLayout.h_2 {
    /**
     * Only a and b read this value. Any kind other than 1 in a, or other than 5 or 6 in b, takes
     * the default branch, so the target must match that branch's cast.
     */
    public final int kind;
    public final Object target;

    public TaggedCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Object o) {
        switch (this.kind) {

            case 1: {
                o0_2 state = (o0_2) this.target;
                com.google.android.exoplayer2.w_2.d_2 listener = (com.google.android.exoplayer2.w_2.d_2) o;
                int ignored = com.google.android.exoplayer2.k_2.m0;

                // The same field of the target is passed to two listener methods in turn.
                listener.J(state.g);
                listener.N(state.g);
                break;
            }

            default: {
                // For every kind other than 1, the target is handed as the argument to the b
                // method of the incoming object.
                d6.b_2.a_2 item = (d6.b_2.a_2) this.target;
                ((d6.b_2) o).b(item);
            }
        }
    }

    @Override
    public Object apply(Object o) {
        a0_2 store = (a0_2) this.target;
        Cursor pkg_cursor = (Cursor) o;
        
        // Each row calls store.a with the first column read as an int, the same fixed constant
        // every time and the second column as a string; the cursor is left open.
        while (pkg_cursor.moveToNext()) {
            int pkg_name_index = pkg_cursor.getInt(0);
            String app_name = pkg_cursor.getString(1);
            // The constant does not depend on the row, so every package row read here is recorded
            // with the same status.
            store.a(pkg_name_index, u5.c_2.a_2.MAX_RETRIES_REACHED, app_name);
        }

        return null;
    }

    @Override
    public void b(Object o) {
        switch (this.kind) {
            case 5: {
                SelfProfileFragment profileFragment = (SelfProfileFragment) this.target;
                Map results = (Map) o;
                int defaultValue = SelfProfileFragment.DEFAULT_VALUE2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                
                // Any single entry whose value is Boolean.FALSE counts as a denial, so {a:true,
                // b:false} denies. For kind 5, a full grant does nothing here.
                boolean denied = results.containsValue(Boolean.FALSE);
                
                int permission_denied;
                if (denied) {
                    permission_denied = 2131952313;
                    ve0.m(profileFragment, permission_denied);
                }
                break;
            }

            case 6: { // 0x6
                SoundDetailFragment soundFragment = (SoundDetailFragment) this.target;
                Map results = (Map) o;
                int noValue = SoundDetailFragment.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soundFragment, "this$0");
                
                boolean denied = results.containsValue(Boolean.FALSE);
                // When everything is granted, the stored action runs if one was set; a null action
                // means the grant is simply dropped.
                if (!denied) {
                    ef.a_2<kotlin.Unit> action = soundFragment.entryProvider;
                    if (action != null) {
                        action.d();
                    }
                    
                } else {
                    Context context_;
                    context_ = soundFragment.getContext();
                    int permission_denied = 2131952313;
                    // getContext returns null once the fragment is detached, and in that case the
                    // toast is skipped.
                    if (context_ != null) {
                        app.util.ToastsKt.showToast(context_, permission_denied);
                    }
                }
                break;
            }
            // Handles every kind other than 5 and 6 in the same way as kind 6, but uses the video
            // fragment's pending action.
            default: {
                VideoItemFragment videoFragment = (VideoItemFragment) this.target;
                Map results = (Map) o;

                int defaultValue = VideoItemFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoFragment, "this$0");

                boolean denied = results.containsValue(Boolean.FALSE);
                if (!denied) {
                    ef.a_2<kotlin.Unit> action = videoFragment.pendingAction;
                    
                    if (action != null) {
                        action.d();
                    }
                } else {
                    Context context_;
                    context_ = videoFragment.getContext();
                    int permission_denied = 2131952313;
                    
                    if (context_ != null) {
                        app.util.ToastsKt.showToast(context_, permission_denied);
                    }
                }
            }
        }
    }

    @Override
    public void c() {
        Tab tab = (Tab) this.target;
        int defaultState = TabbedVideoListView.TabbedVideoAdapter.ItemViewHolder.DEFAULT_STATE;
        
        // A tab with no refresh action ignores the swipe-to-refresh callback.
        ef.a_2<kotlin.Unit> callback = tab.getRefreshTabData();
        if (callback != null) {
            callback.d();
        }
    }

    @Override
    public void d(TabLayout.f_2 tab, int position) {
        FeedFragment feedFragment = (FeedFragment) this.target;
        int defaultValue = FeedFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedFragment, "this$0");
        
        String title;
        int tb_title;
        // Position 0 and position 1 map to two string resources. Any other position gives -1, so
        // position 2 reaches the IllegalStateException below.
        tb_title = position != 0 ? (position != 1 ? -1 : 2131951977) : 2131951976;
        
        boolean validPosition = tb_title != -1;
        if (!validPosition) {
            throw new IllegalStateException("Invalid tab position");
        }

        title = feedFragment.getString(tb_title);
        tab.c(title);
    }

    @Override
    public Object i(na.g_2 task) {
        Object DataTransportJob = (Object) this.target;
        // Throws NullPointerException when the target is null; apart from this check the cast
        // value is not used.
        Objects.requireNonNull((lc.h0_2) DataTransportJob);

        boolean enqueued = true;

        // Only this branch returns true. It casts task.l() to the report, logs the report's id and
        // then deletes the report's file.
        if (task.p()) {
            lc.z_2 report;
            
            report = (lc.z_2) task.l();
            ic.e_2 ex = ic.e_2.a;

            StringBuilder message = new StringBuilder();
            message = message.append("Crashlytics report successfully enqueued to DataTransport: ");
            String reportId = report.c();
            ex.c(message.append(reportId).toString());

            File reportFile;
            reportFile = report.b();
            // File.delete reports failure by returning false rather than throwing, so a file that
            // cannot be deleted is only logged through ex.f and the result stays true.
            boolean deleted = reportFile.delete();
            
            if(deleted) {
                StringBuilder deletedMessage = new StringBuilder();
                deletedMessage = deletedMessage.append("Deleted report file: ");

                String crashy_path;
                crashy_path = reportFile.getPath();
                ex.c(deletedMessage.append(crashy_path).toString());
            } else {
                StringBuilder del_failure = new StringBuilder();
                del_failure = del_failure.append("Crashlytics could not delete report file: ");

                String crashy_path;
                crashy_path = reportFile.getPath();
                ex.f(del_failure.append(crashy_path).toString());
            }
        } else {
            enqueued = false;

            // The task's k() value is attached to the warning, and false is returned for this
            // branch.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.k());
        }
        // The boolean is boxed and returned as the callback's Object result.
        return enqueued;
    }
}
