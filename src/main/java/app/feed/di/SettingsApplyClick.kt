/*
 * Apply-click handler that only calls the settings fragment's updateViewAfterStatusChange.
 */
package app.feed.di

import android.view.View
import tiktok.video.app.ui.feed.FeedSettingsFragment

class SettingsApplyClick(
    private val fragment: FeedSettingsFragment
) : (View) -> Unit {
    override fun invoke(view: View) = fragment.updateViewAfterStatusChange()
}
