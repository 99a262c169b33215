package app.feed.di

import android.view.View
import androidx.emoji2.text.c_2
import tiktok.video.app.ui.feed.FeedCategoriesFragment

class LanguagesBackClick(
    private val fragment: FeedCategoriesFragment
) : (View) -> Unit {
    /**
     * Same call as CategoriesBackClick; the clicked view is not used.
     */
    override fun invoke(view: View) = c_2.e(fragment).s()
}
