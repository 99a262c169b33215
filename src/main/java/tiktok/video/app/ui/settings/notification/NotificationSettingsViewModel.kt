/*
 * Holds the notification settings screen's state in two StateFlows, one for the loaded settings
 * and one for the result of clearing all notifications. Each public action wraps a repository call
 * in resourceFlow, mirrors the call's status into the base class's loading status and writes
 * results into the matching mutable flow. All work runs in viewModelScope.
 */
package tiktok.video.app.ui.settings.notification

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.flow.resourceFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.notification.repo.NotificationRepository
import settings.SettingsRepository
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.data.notification.local.model.NotificationType
import tiktok.video.app.ui.settings.NotificationSettingsData
import app.user.data.UserApi
import app.util.showToast
import app.ui.feed.BaseStatusViewModel

class NotificationSettingsViewModel(
    internal val settingsRepository: SettingsRepository,
    private val notificationRepo: NotificationRepository,
    private val userRepo: UserApi,
    app: Application
) : BaseStatusViewModel(app) {
    /**
     * Starts as loading, and only SUCCESS results are written, so a failed reload leaves the
     * previous settings in place.
     */
    internal val settingsState =
        MutableStateFlow(Resource.loading<NotificationSettingsData?>())
    /**
     * The upstream stays active for 5000 ms after the last collector leaves, so a quick view
     * re-creation keeps the subscription; the Long.MAX_VALUE replay expiry keeps the last value
     * cached.
     */
    internal val settingsStateFlow = settingsState
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
            Resource.loading()
        )

    private val resultState = MutableStateFlow(Resource.loading<Boolean>())
    internal val resultStateFlow = resultState
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
            Resource.loading()
        )

    fun clearAllRemoteNotifications() {
        resourceFlow { notificationRepo.clearNotifications(NotificationType.All) }.onEach {
            // Every emission, including loading and error, is pushed so DeleteNotificationBinder
            // sees each stage.
            resultState.value = it
            when (it.status) {
                Status.SUCCESS -> {
                    setLoadingStatus(Status.SUCCESS)
                    showToast(getApplication<Application>(), 2131952085)
                }

                Status.LOADING -> setLoadingStatus(Status.LOADING)

                else -> {
                    // On failure the loading status is reset to SUCCESS to end the progress state,
                    // and the retry action calls this method again, which launches a new flow.
                    setLoadingStatus(Status.SUCCESS)
                    showRetrySnackbar("Unable to clear notifications!") {
                        clearAllRemoteNotifications()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun getNotificationSettings() {
        resourceFlow<NotificationSettingsData?> { settingsRepository.getNotificationSettings() }.onEach {
            // The status is mirrored for every emission, so loading and error states also reach
            // the base class even though only successes update settingsState.
            setLoadingStatus(it.status)
            if (it.status == Status.SUCCESS) {
                settingsState.value = it
            }
        }.launchIn(viewModelScope)
    }
}
