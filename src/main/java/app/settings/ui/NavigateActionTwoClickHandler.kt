/*
 * On click, ignores the view and navigates the settings fragment to the fav destination.
 */
package app.settings.ui

import android.view.View
import tiktok.video.app.R
import tiktok.video.app.ui.settings.SettingsFragment

internal class NavigateActionTwoClickHandler(val fragment: SettingsFragment) :
    Function1<View, Unit> {

    override fun invoke(p1: View) {
        fragment.navigate(R.id.fragment_fav)
    }
}
