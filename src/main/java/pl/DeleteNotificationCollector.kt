/*
 * Collects a flow of string resources and reports each outcome as a short Snackbar on the
 * fragment's view: an error shows the resource message, a success shows the
 * all-remote-notifications-cleared string, and other statuses do nothing.
 */
package pl

import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment

class DeleteNotificationCollector(
    private val flow: Flow<Resource<String>>,
    private val fragment: NotificationSettingsFragment
) {
    suspend fun collect() {
        flow.collectLatest { value ->
            when (value.status) {
                // With no fragment view the Snackbar is skipped, and a null message shows an empty
                // Snackbar.
                Status.ERROR -> fragment.view?.let { view -> Snackbar.make(view, value.message ?: "", Snackbar.LENGTH_SHORT).show() }
                Status.SUCCESS -> fragment.view?.let { view -> Snackbar.make(view, view.resources.getText(R.string.notification_settings_all_remote_notifications_cleared), Snackbar.LENGTH_SHORT).show() }
                else -> {}
            }
        }
    }
}
