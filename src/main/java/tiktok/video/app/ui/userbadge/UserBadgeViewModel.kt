package tiktok.video.app.ui.userbadge

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import app.userbadge.UserBadgeRepo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.userbadge.model.Badge

/**
 * The badges a user can apply for, page by page; the binding shows the loader, the error view
 * (retry through loadData) or the list from the loading status. The screen loads them each time
 * its view is made, so a badge applied for meanwhile comes back with its pending message.
 */
class UserBadgeViewModel(
    private val userBadgeRepo: UserBadgeRepo,
    application: Application
) : BaseStatusViewModel(application) {

    private val mutableBadges = MutableStateFlow<List<Badge>>(emptyList())
    val badges: StateFlow<List<Badge>> = mutableBadges

    private var nextPageUrl: String? = null
    private var loadJob: Job? = null
    private var moreJob: Job? = null

    fun loadData() {
        loadJob?.cancel()
        moreJob?.cancel()
        setLoadingStatus(Status.LOADING)
        loadJob = viewModelScope.launch {
            try {
                val page = userBadgeRepo.fetchUserBadgeConfigurations()
                nextPageUrl = page?.nextPageUrl
                mutableBadges.value = page?.items.orEmpty()
                setLoadingStatus(Status.SUCCESS)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                Timber.e(ex)
                setLoadingStatus(Status.ERROR)
            }
        }
    }

    /** Appends the next page of badges, if there is one; one request at a time. */
    fun loadMore() {
        if (nextPageUrl.isNullOrEmpty() || moreJob?.isActive == true || getLoadingStatus() != Status.SUCCESS) return
        moreJob = viewModelScope.launch {
            try {
                val page = userBadgeRepo.paginateBadgeList(nextPageUrl)
                nextPageUrl = page?.nextPageUrl
                mutableBadges.value = (mutableBadges.value + page?.items.orEmpty()).distinctBy { it.id }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }
}
