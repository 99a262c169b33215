/*
 * Sends the search screen's back button to the host activity's back handling, and does nothing
 * when the fragment has no activity.
 */
package app.search

import android.view.View
import tiktok.video.app.ui.search.SearchFragment

internal class SearchBackClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.activity
        if (activity != null) {
            activity.onBackPressed()
        }
    }
}
