/*
 * Swaps an edited video into the profile's video state by id and redraws the grid.
 */
package observers

import androidx.lifecycle.Observer
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.profile.ProfileFragment
import tiktok.video.app.ui.video.model.Video

/**
 * Takes a video edited on another screen (navigation result [kind] 5) and puts it in place of the
 * profile's copy with the same id; the list is re-emitted and the grid redrawn even when no id
 * matches.
 */
class UpdatedVideoObserver(private val fragment: ProfileFragment, private val kind: Int) : Observer<Video?> {
    override fun onChanged(value: Video?) {
        val video = value ?: return
        val viewModel = fragment.viewModel
        // A copy, so the list held by the current state is left untouched and the new state gets a
        // separate list.
        val list = ArrayList(viewModel.videosState.value.data.orEmpty())
        val index = list.indexOfFirst { it.id == video.id }
        // With ids [4, 7, 9] and 7 edited, index 1 is replaced. An id of 12 gives -1, and the list
        // goes out unchanged.
        if (index != -1) list[index] = video
        viewModel.videosState.value = Resource.success(list)
        fragment.binding?.tabbedVideoList?.refresh()
    }
}
