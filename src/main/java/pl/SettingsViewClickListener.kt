package pl

import androidx.navigation.fragment.findNavController
import android.view.View
import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment

/**
 * Each click runs fragment.findNavController().navigateUp(). The clicked view is not used.
 */
class SettingsViewClickListener(
    private val fragment: NotificationSettingsFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigateUp()
    }
}
