/*
 * A tap on the settings row navigates to the settings destination through the sheet's
 * NavController, which must exist when the tap arrives.
 */
package actions

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.R
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet

/** The settings row of the profile sheet opens the app settings. */
class SettingsClickHandler(private val sheet: ProfileSettingsBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.findNavController().navigate(R.id.settingsFragment)
    }
}
