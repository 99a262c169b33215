/*
 * Suspending job that sends a map of string keys to values to the view model's settings repository
 * and returns the repository's resource unchanged.
 */
package pl

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.settings.NotificationSettingsData
import tiktok.video.app.ui.settings.notification.NotificationSettingsViewModel

class UpdateNotificationSettingsJob(
    private val viewModel: NotificationSettingsViewModel,
    private val settings: Map<String, Any?>
) {
    suspend fun run(): Resource<NotificationSettingsData> {
        return viewModel.settingsRepository.updateSettings(settings)
    }
}
