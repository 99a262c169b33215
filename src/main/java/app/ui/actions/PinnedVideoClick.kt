package app.ui.actions

import android.view.View
import tiktok.video.app.ui.profile.adapter.PinnedVideoAdapter
import tiktok.video.app.ui.video.model.Video

/** Forwards a click on a pinned video to the adapter's listener. */

class PinnedVideoClick(val adapter: PinnedVideoAdapter,val video: Video, val position: Int) : Function1<View, Unit> {

    /**
     * The clicked view is ignored; a missing listener makes the click a no-op, so nothing is
     * reported.
     */
    override fun invoke(p1: View) {
        adapter.actionListener?.invoke(PinnedVideoAdapter.Action.VIDEO, video, position)
    }
}
