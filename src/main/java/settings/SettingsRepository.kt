/*
 * Two server calls for the notification settings. Both are suspend functions, so they run in a
 * coroutine, and the update takes a partial map of switch names to values.
 */
package settings

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.settings.NotificationSettingsData

/**
 * The user's notification settings on the server: read them whole, or change some switches and
 * get them all back.
 */
interface SettingsRepository {
    suspend fun getNotificationSettings(): NotificationSettingsData

    /**
     * Sends only the switches in [settings]; a failed call comes back as an error resource rather
     * than an exception.
     */
    suspend fun updateSettings(settings: Map<String, Any?>): Resource<NotificationSettingsData>
}
