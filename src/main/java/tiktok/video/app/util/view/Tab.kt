/*
 * Bundles what a tab of video thumbnails needs: its type, an icon resource id, a StateFlow of
 * video lists to observe, and optional callbacks for loading more, refreshing and thumbnail
 * clicks. The secondary constructor and the companion invoke both pass their arguments through to
 * the primary constructor with icon id 0.
 */
package tiktok.video.app.util.view

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.StateFlow
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.profile.adapter.VideoThumbAdapter
import tiktok.video.app.ui.video.model.Video

/**
 * Because showExtraOptions and layoutmanager are var constructor properties, changing them also
 * changes equals and hashCode.
 */
@Keep
data class Tab(
    val tabType: Type,
    val tabImageId: Int = 0,
    val tabObservableData: StateFlow<Resource<List<Video>>>,
    val loadMoreTabData: (() -> Unit)? = null,
    val refreshTabData: (() -> Unit)? = null,
    val tabItemClick: ((VideoThumbAdapter.Action, Video, layoutPosition: Int) -> Unit)? = null,
    var showExtraOptions: Boolean = false,
    var layoutmanager: RecyclerView.LayoutManager? = null
) {
    /** The form the sound detail and competition screens build their tabs with. */
    constructor(
        tabType: Type,
        items: StateFlow<Resource<List<Video>>>,
        onSelectAction: (() -> Unit)?,
        onRefreshAction: (() -> Unit)?,
        onThumbClick: ((VideoThumbAdapter.Action, Video, Int) -> Unit)?
    ) : this(tabType, 0, items, onSelectAction, onRefreshAction, onThumbClick)

    /**
     * Lets a Tab(...) call take non-null callbacks.
     */
    companion object {
        /** The competition screen's form: [loader] fetches the next page, [pager] opens a video. */
        operator fun invoke(
            type: Type,
            videos: StateFlow<Resource<List<Video>>>,
            loader: () -> Unit,
            refresher: () -> Unit,
            pager: (VideoThumbAdapter.Action, Video, Int) -> Unit
        ) = Tab(type, 0, videos, loader, refresher, pager)
    }

    @Keep
    enum class Type(val tabName: String) {
        /**
         * Each tabName equals its constant's name.
         */
        Popular("Popular"), Latest("Latest"), User("User")
    }
}
