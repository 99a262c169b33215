/*
 * Stores a notification-settings resource into the view model's settingsState, replacing its
 * previous value, so observers of that state receive it.
 */
package pl

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.settings.NotificationSettingsData
import tiktok.video.app.ui.settings.notification.NotificationSettingsViewModel

class UpdateNotificationSettingsResultHandler(
    private val viewModel: NotificationSettingsViewModel
) {
    fun handle(value: Resource<NotificationSettingsData?>) {
        viewModel.settingsState.value = value
    }
}
