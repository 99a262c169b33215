/*
 * On click, ignores the view and pops the top destination off the settings fragment's navigation
 * back stack.
 */
package app.settings.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.settings.SettingsFragment

internal class DismissProgressClickHandler(val fragment: SettingsFragment) :
    Function1<View, Unit> {

    override fun invoke(p1: View) {
        fragment.findNavController().popBackStack()
    }
}
