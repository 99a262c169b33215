/*
 * ViewModel base that keeps a separate video list for each tab, keyed by the tab type's ordinal in
 * SparseArrays. selectTab records the tab and calls loadVideo when that tab has no videos.
 * loadVideo fetches the first page through the subclass's fetchPage, and loadMoreVideos follows
 * the stored next-page URL. Both append new items after the existing ones and drop repeated ids.
 */
package app.ui.feed

import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.viewModelScope
import app.flow.resourceFlow
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.mapper.VideoService
import tiktok.video.app.data.core.InputDelayException
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.util.view.Tab

abstract class TabbedVideoViewModel(
    val repository: VideoService,
    application: Application
) : BaseStatusViewModel(application) {

    val selectedTab = MutableStateFlow<Tab.Type>(
        Tab.Type.Latest
    )

    val videosByTab =
        SparseArray<MutableStateFlow<Resource<List<Video>>>>()

    fun getVideosFor(
        type: Tab.Type
    ): StateFlow<Resource<List<Video>>> {
        // Creates the tab's MutableStateFlow on the first request. That first call returns a
        // stateIn view shared while subscribed, with a 5-second stop timeout, while later calls
        // return the MutableStateFlow itself.
        var stateFlow: StateFlow<Resource<List<Video>>>? = videosByTab[type.ordinal]
        if (stateFlow == null) {
            videosByTab.put(
                type.ordinal,
                MutableStateFlow(
                    Resource.loading()
                )
            )
            stateFlow = videosByTab[type.ordinal].stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                Resource.loading()
            )
        }
        return stateFlow
    }

    val currentTab: Tab.Type
        get() = selectedTab.value

    val nextPageUrls = SparseArray<String?>()

    abstract suspend fun fetchPage(type: Tab.Type): PagedResponse<Video>?

    fun loadMoreVideos(type: Tab.Type) {
        // Stops when the tab has no stored next-page URL or content is already loading.
        val nextPageUrl = nextPageUrls[type.ordinal] ?: return
        if (getContentStatus() == Status.LOADING) return
        resourceFlow {
            val page = repository.searchVideos(nextPageUrl)
            nextPageUrls.put(type.ordinal, page.nextPageUrl)
            val videos = getVideosFor(type).value.data.orEmpty().toMutableList()
            videos.addAll(page.items)
            // distinctBy keeps the first item for each id, so existing entries win: [a, b] plus a
            // page of [b, c] gives [a, b, c].
            videos.distinctBy { it.id }
        }.onEach {
            // Only successful results replace the tab's list, but every status is reported as the
            // content status.
            if (it.status == Status.SUCCESS) videosByTab[type.ordinal].value = it
            setContentStatus(it.status)
        }.launchIn(viewModelScope)
    }

    val loadingFlags =
        SparseArray<AtomicBoolean>()

    open fun loadVideo(type: Tab.Type) {
        setContentStatus(Status.SUCCESS)
        loadingFlags.put(
            type.ordinal,
            loadingFlags[type.ordinal]?.apply { set(true) } ?: AtomicBoolean(true)
        )
        resourceFlow {
            // A null page becomes an InputDelayException thrown inside the flow builder.
            val page = fetchPage(type) ?: throw InputDelayException()
            nextPageUrls.put(type.ordinal, page.nextPageUrl)
            loadingFlags[type.ordinal]
            val videos = getVideosFor(type).value.data.orEmpty().toMutableList()
            videos.addAll(page.items)
            videos.distinctBy { it.id }
        }.onEach {
            // Every emitted resource replaces the tab's list, unlike in loadMoreVideos.
            videosByTab[type.ordinal].value = it
        }.launchIn(viewModelScope)
    }

    fun selectTab(tabType: Tab.Type) {
        selectedTab.value = tabType
        if (getVideosFor(tabType).value.data.isNullOrEmpty())
            loadVideo(tabType)
    }

}
