/*
 * Shows an OK/Cancel warning asking the user to confirm account deletion. Confirming invokes
 * LoadUserOnResumeHandler, which deletes the current user's account.
 */
package app.settings.ui

import android.view.View
import app.util.showOkCancelAlert
import tiktok.video.app.R
import tiktok.video.app.ui.settings.SettingsFragment

internal class ShowDeleteAccountDialogClickHandler(
    val fragment: SettingsFragment
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        // A detached fragment has a null context, so the click then shows nothing.
        fragment.context?.showOkCancelAlert(
            R.drawable.ic_attention,
            R.string.warning,
            R.string.delete_user_confirm,
            onConfirmed = LoadUserOnResumeHandler(fragment)
        )
    }

}
