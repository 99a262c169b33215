/*
 * A tap on the edit row navigates to the profile edit destination through the sheet's
 * NavController; without a navigation host findNavController throws.
 */
package actions

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.R
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet

/** The edit row of the profile sheet opens the profile edit screen. */
class EditProfileClickHandler(private val sheet: ProfileSettingsBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.findNavController().navigate(R.id.editProfileFragment)
    }
}
