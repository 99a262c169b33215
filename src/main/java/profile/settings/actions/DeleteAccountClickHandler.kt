package profile.settings.actions

import android.view.View
import androidx.emoji2.text.c_2
import tiktok.video.app.R
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet

/**
 * Navigates to the delete-account destination; the clicked view is not used.
 */
internal class DeleteAccountClickHandler(private val sheet: ProfileSettingsBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        c_2.e(sheet).o(R.id.deleteAccountAction, null, null, null)
    }
}
