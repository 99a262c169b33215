/*
 * Callable action that, when invoked, asks the fragment's view model to clear all remote
 * notifications.
 */
package pl

import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment

class ReloadSettingsAction(
    private val fragment: NotificationSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.clearAllRemoteNotifications()
    }
}
