/*
 * Opens the system application-details settings screen for this app. It serves as the
 * positive-button action of the storage permission dialog.
 */
package yl

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailFragment

class OpenAppSettingsHandler(
    private val fragment: UserBadgeDetailFragment,
) : (DialogInterface) -> Unit {

    override fun invoke(di: DialogInterface) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // The flag keeps the settings screen out of the recent-apps list.
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            // A package URI built from the activity's package name chooses which app's details
            // page opens.
            data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
        }
        fragment.startActivity(intent)
    }

}
