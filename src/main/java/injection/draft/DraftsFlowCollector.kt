/*
 * Mirrors a flow of drafts onto the draft screen. For each list, collectLatest shows the no-drafts
 * label only when the list is empty and hands the list to the adapter.
 */
package injection.draft

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.camera.model.VideoInput
import tiktok.video.app.ui.video.draft.DraftVideosFragment

suspend fun collectDrafts(allDrafts: Flow<List<VideoInput>>, fragment: DraftVideosFragment) {
    allDrafts.collectLatest { drafts: List<VideoInput> ->
        fragment.binding.tvNoDrafts.visibility = if (drafts.isEmpty()) View.VISIBLE else View.GONE
        (fragment.adapter.value as DraftVideoAdapter).submitList(drafts)
    }
}
