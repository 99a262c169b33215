/*
 * Click handler that ignores the clicked view and asks the settings fragment to open languages.
 */
package app.feed.di

import android.view.View
import tiktok.video.app.ui.feed.FeedSettingsFragment

class FeedSettingsFifthClick(
    private val fragment: FeedSettingsFragment
)  : (View)->Unit {
    override fun invoke(it: View) {
        fragment.openLanguages()
    }

}
