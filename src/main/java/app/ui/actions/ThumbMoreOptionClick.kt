package app.ui.actions

import android.view.View
import tiktok.video.app.ui.profile.adapter.VideoThumbAdapter
import tiktok.video.app.ui.video.model.Video

/** Forwards a more-option click on a video thumbnail to the adapter's listener. */

class ThumbMoreOptionClick(val adapter: VideoThumbAdapter, val video: Video, val position: Int) : Function1<View, Unit> {

    /**
     * Only the captured video and position are forwarded; when the adapter has no listener the
     * click is silently ignored.
     */
    override fun invoke(p1: View) {
        adapter.actionListener?.invoke(VideoThumbAdapter.Action.MORE_OPTION, video, position)
    }
}
