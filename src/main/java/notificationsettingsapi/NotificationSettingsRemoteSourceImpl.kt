/*
 * Calls the settings service and runs every answer through the shared mapper, so reads and updates
 * yield the same model; service exceptions are not caught here.
 */
package notificationsettingsapi

import notificationsettings.NotificationSettingsMapper

class NotificationSettingsRemoteSourceImpl(
    private val apiService: NotificationSettingsApiService,
    private val mapper: NotificationSettingsMapper
) : NotificationSettingsRemoteSource {
    override suspend fun getNotificationSettings() =
        mapper.toSettings(apiService.getNotificationSettings())

    override suspend fun updateSettings(settings: Map<String, Any?>) =
        mapper.toSettings(apiService.updateNotificationSettings(settings))
}
