/*
 * Remote side of notification settings, returning already-mapped UI models for reads and partial
 * updates.
 */
package notificationsettingsapi

import tiktok.video.app.ui.settings.NotificationSettingsData

interface NotificationSettingsRemoteSource {
    suspend fun getNotificationSettings(): NotificationSettingsData
    suspend fun updateSettings(settings: Map<String, Any?>): NotificationSettingsData
}
