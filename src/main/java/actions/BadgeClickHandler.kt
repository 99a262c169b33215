/*
 * A tap on the badge row navigates to the badge destination through the sheet's own NavController;
 * findNavController throws if the sheet has no navigation host.
 */
package actions

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.R
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet

/** The badge row of the profile sheet opens the badges the user can apply for. */
class BadgeClickHandler(private val sheet: ProfileSettingsBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.findNavController().navigate(R.id.userBadgeFragment)
    }
}
