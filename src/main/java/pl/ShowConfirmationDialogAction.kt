/*
 * Click handler that opens a confirmation dialog through FontLoader and passes a
 * ReloadSettingsAction as its last argument, the action that clears all remote notifications when
 * invoked.
 */
package pl

import android.view.View
import tiktok.video.app.R
import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment
import util.FontLoader

class ShowConfirmationDialogAction(
    private val fragment: NotificationSettingsFragment
) : (View) -> Unit {
    /**
     * Nothing is shown when the fragment has no context, and the clicked view is not used.
     */
    override fun invoke(view: View) {
        val b = fragment
        // Ask for confirmation before clearing the remote notifications
        b.context?.let { context ->
            FontLoader.showConfirmationDialog(
                context,
                R.drawable.ic_sip_blocked_image,
                R.string.confirmation_dialog_clean_remote_notifications,
                R.string.onboarding_confirmation_dialog_no,
                0,
                0,
                ReloadSettingsAction(b),
            )
        }
    }
}
