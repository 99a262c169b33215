package app.ui.actions

import android.view.View
import tiktok.video.app.ui.profile.adapter.VideoThumbAdapter
import tiktok.video.app.ui.video.model.Video

/** Forwards a click on a video thumbnail to the adapter's listener. */

class ThumbVideoClick(val adapter: VideoThumbAdapter, val video: Video, val position: Int) : Function1<View, Unit> {

    /**
     * The view argument is unused; the video and its adapter position are passed on, or dropped
     * when no listener is set.
     */
    override fun invoke(p1: View) {

        adapter.actionListener?.invoke(VideoThumbAdapter.Action.VIDEO, video, position)
    }
}
