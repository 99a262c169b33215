/*
 * Wraps each delete result in a one-item flow for the collector. It drops the data and keeps
 * status and message, so the collector sees only whether clearing worked.
 */
package screens

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import pl.DeleteNotificationCollector
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment

/** Reports each result of clearing the notifications through [DeleteNotificationCollector]. */
class DeleteNotificationBinder(
    private val fragment: NotificationSettingsFragment
) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        DeleteNotificationCollector(flowOf(Resource(value.status, null, value.message)), fragment).collect()
    }
}
