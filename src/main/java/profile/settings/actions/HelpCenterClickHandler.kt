package profile.settings.actions

import android.view.View
import androidx.emoji2.text.c_2
import tiktok.video.app.R
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet

/**
 * Navigates to the help center destination; the clicked view itself is ignored.
 */
internal class HelpCenterClickHandler(private val sheet: ProfileSettingsBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        c_2.e(sheet).o(R.id.helpCenterAction, null, null, null)
    }
}
