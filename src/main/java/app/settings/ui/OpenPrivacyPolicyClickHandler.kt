/*
 * On click, opens the privacy policy page in whichever app handles an ACTION_VIEW intent for its
 * web address.
 */
package app.settings.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.ToastHelper
import tiktok.video.app.R
import tiktok.video.app.ui.settings.SettingsFragment

internal class OpenPrivacyPolicyClickHandler(val fragment: SettingsFragment) :
    Function1<View, Unit> {

    override fun invoke(p1: View) {
        val i = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://app-site.example/privacy.html")
        )

        // startActivity throws when no installed app can handle the intent; that case shows an
        // error toast instead of crashing.
        try {
            fragment.startActivity(i)
        } catch (e: Exception) {
            ToastHelper.showErrorToast(fragment, R.string.error_occurred)
        }
    }
}
