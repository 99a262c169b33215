/*
 * Click listener for the settings sheet that ignores the clicked view and navigates by the
 * help-center action id.
 */
package profile.settings.actions

import androidx.navigation.fragment.findNavController
import android.view.View
import tiktok.video.app.R
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet

internal class HelpCenterClickHandler(private val sheet: ProfileSettingsBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        sheet.findNavController().navigate(R.id.helpCenterAction, null, null, null)
    }
}
