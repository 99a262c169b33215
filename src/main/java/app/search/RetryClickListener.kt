/*
 * On a click, the page's type decides what reloads: the hashtag page reloads hashtags, and every
 * other SearchListFragment reloads sounds.
 */
package app.search

import android.view.View
import androidx.lifecycle.ViewModelProvider
import tiktok.video.app.ui.search.SearchViewModel

/**
 * Retry on a result page's error view: loads that page's results again, forced. The view model is
 * the one the page shares with its parent search screen.
 */
internal class RetryClickListener(private val fragment: SearchListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // requireParentFragment throws IllegalStateException when the page is not nested in a
        // parent fragment.
        val viewModel = ViewModelProvider(fragment.requireParentFragment())[SearchViewModel::class.java]
        if (fragment is SearchHashtagFragment) viewModel.loadHashtags(true) else viewModel.loadSounds(true)
    }
}
