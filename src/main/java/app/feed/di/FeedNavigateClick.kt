package app.feed.di

import android.view.View
import androidx.emoji2.text.c_2
import tiktok.video.app.ui.feed.FeedFragment

class FeedNavigateClick(
    private val fragment: FeedFragment
) : (View) -> Unit {
    /**
     * The clicked view is not used; only the fragment's navigation call runs.
     */
    override fun invoke(view: View) =
        c_2.e(fragment).o(2131362381, null, null, null)
}
