/*
 * Click handler that ignores the clicked view and calls the settings fragment's openCategories on
 * each click.
 */
package app.feed.di

import android.view.View
import tiktok.video.app.ui.feed.FeedSettingsFragment

class FeedSettingsSecondClick (
    private val fragment: FeedSettingsFragment
)  : (View)->Unit {
    override fun invoke(it: View) {
        fragment.openCategories()
    }

}
