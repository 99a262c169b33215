package app.ui.actions

import android.view.View
import tiktok.video.app.ui.profile.adapter.PinnedVideoAdapter
import tiktok.video.app.ui.video.model.Video

/** Forwards a more-option click on a pinned video to the adapter's listener. */

class PinnedMoreOptionClick(val adapter: PinnedVideoAdapter,val video: Video, val position: Int) : Function1<View, Unit> {

    /**
     * The clicked view is ignored; only the captured video and position reach the listener, and
     * nothing happens when no listener is set.
     */
    override fun invoke(p1: View) {
        adapter.actionListener?.invoke(PinnedVideoAdapter.Action.MORE_OPTION, video, position)
    }
}
