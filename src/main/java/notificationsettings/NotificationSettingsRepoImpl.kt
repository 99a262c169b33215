/*
 * Settings repository over the remote source. Reading passes straight through, so its failures
 * propagate; updating catches any Exception and turns it into an error Resource carrying the
 * exception's message, which may be null.
 */
package notificationsettings

import notificationsettingsapi.NotificationSettingsRemoteSource
import settings.SettingsRepository
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.settings.NotificationSettingsData

class NotificationSettingsRepoImpl(
    private val remoteSource: NotificationSettingsRemoteSource
) : SettingsRepository {
    override suspend fun getNotificationSettings() = remoteSource.getNotificationSettings()

    override suspend fun updateSettings(settings: Map<String, Any?>): Resource<NotificationSettingsData> =
        try {
            Resource.success(remoteSource.updateSettings(settings))
        } catch (e: Exception) {
            Resource.error(e.message)
        }
}
