/*
 * Flattens the settings response's data envelope into the UI model, copying each switch field one
 * to one with no defaults or renaming.
 */
package notificationsettings

import tiktok.video.app.data.notification.remote.model.NotificationSettingsRS
import tiktok.video.app.ui.settings.NotificationSettingsData

class NotificationSettingsMapper {
    fun toSettings(settingsRS: NotificationSettingsRS): NotificationSettingsData {
        return settingsRS.data.let {
            // A response field not copied here never reaches the UI model.
            NotificationSettingsData(
                id = it.id,
                userId = it.userId,
                all = it.all,
                likes = it.likes,
                comments = it.comments,
                mentions = it.mentions,
                hashtags = it.hashtags,
                followers = it.followers,
                competition = it.competition
            )
        }
    }
}
