/*
 * Feeds each emitted video list into the fragment's adapter, replacing the adapter and
 * re-attaching it to the pager when the list is marked reset.
 */
package app.video.list

import feed.VideoListAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.video.list.VideoListEventListener

internal class AttachVideosCollector(private val flow: Flow<VideoListEventListener.VideoList>,private val fragment: VideoListFragment) {

    suspend fun collect() {
        flow.collectLatest { videoList ->
            if (videoList.reset) {
                fragment.adapter = VideoListAdapter(fragment)
                fragment.binding?.pager?.adapter = fragment.adapter
            }
            // Without a reset, a missing adapter is created but not attached to the pager here.
            if (fragment.adapter == null) {
                fragment.adapter = VideoListAdapter(fragment)
            }
            fragment.adapter?.submitList(videoList.videos, PendingScrollAction(fragment))
        }
    }

}
