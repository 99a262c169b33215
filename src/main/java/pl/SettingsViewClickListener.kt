package pl

import android.view.View
import androidx.emoji2.text.c_2
import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment

/**
 * Each click runs c_2.e(fragment).s(). The clicked view is not used.
 */
class SettingsViewClickListener(
    private val fragment: NotificationSettingsFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        c_2.e(fragment).s()
    }
}
