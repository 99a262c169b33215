/*
 * Removes a deleted video from the profile's video state by id and asks the tabbed grid to redraw
 * from that state.
 */
package listeners

import androidx.lifecycle.Observer
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.profile.ProfileFragment
import tiktok.video.app.ui.video.model.Video

/**
 * Takes a video deleted on another screen (navigation result [kind] 6) and drops the profile's
 * copy with the same id, then redraws the grid.
 */
class DeletedVideoObserver(private val fragment: ProfileFragment, private val kind: Int) : Observer<Video?> {
    override fun onChanged(value: Video?) {
        val video = value ?: return
        val viewModel = fragment.viewModel
        // Every entry with the deleted id goes. Null data counts as empty, so the state then
        // becomes an empty success list.
        val list = viewModel.videosState.value.data.orEmpty().filterNot { it.id == video.id }
        viewModel.videosState.value = Resource.success(list)
        fragment.binding?.tabbedVideoList?.refresh()
    }
}
