/*
 * Runnable whose kind picks one of four deferred tasks, each casting target to a different type.
 * Kind 0 passes a new s_2 built from the target to its d.d. Kind 1 calls D(false) on a
 * DashMediaSource. Kind 2 reveals a comment's nested replies. Any other kind runs the trending
 * screen's location-prompt checks.
 */
package app.wiring;

import android.view.View;

import app.fragment.injection.TrendingVideosFragment;
import app.location.LocationState;
import app.ui.comment.CommentViewHolder;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = kind;
        if (i == 0) {
            t_2 initializer = (t_2) target;
            initializer.d.d(new s_2(initializer, 0));
        } else if (i == 1) {
            DashMediaSource mediaSource = (DashMediaSource) target;
            int ignored = DashMediaSource.s0;
            mediaSource.D(false);
        } else if (i == 2) {
            CommentViewHolder holder = (CommentViewHolder) target;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            View recyclerView = holder.binding.rvNestedComments;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvNestedComments");
            // 0 is View.VISIBLE, so the nested-reply list shows when this runs.
            recyclerView.setVisibility(0);
        } else {
            TrendingVideosFragment trendingVideosFragment = (TrendingVideosFragment) target;
            Intrinsics.checkNotNullParameter(trendingVideosFragment, "this$0");
            int defaultPosition = TrendingVideosFragment.DEFAULT_POSITION;
            // The check is skipped, doing nothing, unless k1() is false, the flags A and l are
            // both clear, and j1() is true.
            if (!trendingVideosFragment.k1() && !trendingVideosFragment.A && !trendingVideosFragment.l && trendingVideosFragment.j1()) {
                // With a known state, idle shows the agreement dialog with false and active with
                // true, and any other state does nothing; without a state, settings are checked
                // only if the tracker asks for it.
                if (trendingVideosFragment.getViewModel().locationTracker.hasState()) {
                    LocationState state = trendingVideosFragment.getViewModel().locationTracker.getState();
                    if (Intrinsics.areEqual(state, LocationState.IdleState.INSTANCE)) {
                        trendingVideosFragment.showAgreementDialog(false);
                    } else if (Intrinsics.areEqual(state, LocationState.ActiveState.INSTANCE)) {
                        trendingVideosFragment.showAgreementDialog(true);
                    }
                } else if (trendingVideosFragment.getViewModel().locationTracker.shouldCheckSettings()) {
                    trendingVideosFragment.checkLocationSettings();
                }
            }
        }
    }
}
