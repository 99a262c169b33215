/*
 * Click handler that ignores the clicked view and asks the settings fragment to open categories.
 */
package app.feed.di

import android.view.View
import tiktok.video.app.ui.feed.FeedSettingsFragment

class FeedSettingsFirstClick(
    private val fragment: FeedSettingsFragment
)  : (View)->Unit {
    override fun invoke(it: View) {
        fragment.openCategories()
    }

}
