/*
 * Handles a tap on a notification row by marking it read and following its deeplink. An unread
 * item first starts a background mark-as-read call in the fragment's view model scope, so that
 * call is not tied to the fragment's view. The local flag is then set, and navigation goes through
 * the fragment's NavController.
 */
package tiktok.video.app.ui.notification

import androidx.navigation.fragment.findNavController
import deeplink.DeepLinkNavigator
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.notification.push.MarkAsReadCoroutine
import tiktok.video.app.ui.notification.model.NotificationData

class ItemClickListener(private val fragment: NotificationFragment) :
    (NotificationData) -> Unit {
    override fun invoke(data: NotificationData) {
        if (!data.isRead) {
            fragment.viewModel.run {
                // Runs MarkAsReadCoroutine with the view model and the notification id only when
                // the item was unread, so already-read items cause no extra call.
                viewModelScope.launch(block = { MarkAsReadCoroutine(this@run, data.id)() })
            }
        }
        // Set right away and whether or not the launched call succeeds, so a second tap skips the
        // launch.
        data.isRead = true
        // Opens the deeplink of the clicked notification
        DeepLinkNavigator.navigate(fragment.findNavController(), data.deeplink)
    }
}
