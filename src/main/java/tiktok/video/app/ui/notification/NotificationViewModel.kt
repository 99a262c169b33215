/*
 * Keeps one unfiltered list of notifications and exposes it filtered by the selected type.
 * loadNotifications fetches the first page, replaces the list and stores the next-page URL.
 * loadMoreNotifications then appends pages from that URL until it is null or blank. Because of
 * this, loadMoreNotifications does nothing until a first load has set nextPageUrl. Both flows stay
 * active for five seconds after their last collector leaves.
 */
package tiktok.video.app.ui.notification

import app.analytics.AnalyticsEventSender
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.notification.repo.NotificationRepository
import app.flow.resourceFlow
import tiktok.video.app.R
import tiktok.video.app.data.core.Status
import tiktok.video.app.data.notification.local.model.NotificationType
import tiktok.video.app.ui.notification.model.NotificationData
import app.user.data.UserApi

class NotificationViewModel(
    val savedStateHandle: SavedStateHandle,
    val notificationRepo: NotificationRepository,
    val analyticsRepo: AnalyticsEventSender,
    private val userRepo: UserApi,
    application: Application
) : BaseStatusViewModel(application) {

    /**
     * Cursor for paging, written by both loaders; null or blank means no further page.
     */
    private var nextPageUrl: String? = null
    val typeState = MutableStateFlow(NotificationType.All)
    private val notificationsState = MutableStateFlow(listOf<NotificationData>())
    val typeFlow =
        typeState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE), NotificationType.All)
    /**
     * flatMapLatest restarts the filter whenever the type changes, so it runs on the current list
     * without a new fetch; All passes every item, and any other type keeps only matching items.
     */
    val notificationsFlow = typeFlow
        .flatMapLatest { type ->
            notificationsState.mapLatest {
                it.filter { data -> type == NotificationType.All || data.type == type }
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
            emptyList()
        )

    fun loadMoreNotifications() {
        // The LOADING check keeps two page requests from running at once and appending the same
        // page twice.
        if (nextPageUrl.isNullOrBlank() || getContentStatus() == Status.LOADING) return
        viewModelScope.launch {
            setContentStatus(Status.LOADING)
            try {
                val response = notificationRepo.getNotificationsPage(nextPageUrl!!)
                nextPageUrl = response.nextPageUrl
                // The new page is appended after the existing items; distinctBy keeps the first
                // item with each id, so a repeated item keeps its old copy.
                notificationsState.value =
                    notificationsState.value.toMutableList()
                        .apply { addAll(response.items) }
                        .distinctBy(NotificationData::id)
                setContentStatus(Status.SUCCESS)
            } catch (e: Throwable) {
                // Status becomes ERROR rather than LOADING, so the retry action passes the guard
                // and can request the same page again.
                setContentStatus(Status.ERROR)
                val error =
                    getApplication<Application>().getString(
                        R.string.failed_to_load_generic_error,
                        getApplication<Application>().getString(R.string.notifications)
                    )
                showRetrySnackbar(error) {
                    loadMoreNotifications()
                }
            }
        }
    }

    fun loadNotifications(reload: Boolean = false) {
        // Without a signed-in user nothing is fetched and the list stays as it is.
        if (userRepo.getCurrentUser() == null) return
        // notificationsFlow holds the filtered list, and when it is non-empty a call is ignored
        // unless reload is true.
        if (notificationsFlow.value.isNotEmpty() && !reload) return
        resourceFlow {
            val response = notificationRepo.getNotifications()
            nextPageUrl = response.nextPageUrl
            response.items
        }.mapLatest { resource ->
            setLoadingStatus(resource.status)
            if (resource.status == Status.SUCCESS) {
                notificationsState.value = resource.data ?: emptyList()
            }
        }.launchIn(viewModelScope)
    }
}
