/*
 * Click handler that navigates up from the given FeedCategoriesFragment, doing the same as
 * CategoriesBackClick.
 */
package app.feed.di

import androidx.navigation.fragment.findNavController
import android.view.View
import tiktok.video.app.ui.feed.FeedCategoriesFragment

class LanguagesBackClick(
    private val fragment: FeedCategoriesFragment
) : (View) -> Unit {
    override fun invoke(view: View) { fragment.findNavController().navigateUp() }
}
