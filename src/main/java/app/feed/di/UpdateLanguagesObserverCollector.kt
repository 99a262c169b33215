/*
 * Reacts to save results for languages. A true result shows one toast, broadcasts
 * action_refresh_feed so listeners can refresh the feed, and navigates up. Any other result shows
 * a different toast.
 */
package app.feed.di

import android.content.Intent
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.util.ToastHelper
import tiktok.video.app.ui.feed.FeedLanguagesFragment

class UpdateLanguagesObserverCollector(
    private val flow: Flow<Boolean?>,
    private val fragment: FeedLanguagesFragment,
) {
    suspend operator fun invoke() {
        flow.collectLatest {
            // This comparison treats both null and false as failure, so a result without data
            // takes the else branch.
            if (true == it) {
                ToastHelper.showToast(fragment, fragment.getString(2131952016))
                // The broadcast is skipped if the fragment is no longer attached to a context.
                fragment.context?.sendBroadcast(Intent("action_refresh_feed"))
                fragment.findNavController().navigateUp()
            } else {
                ToastHelper.showToast(fragment, fragment.getString(2131952228))
            }
        }
    }

}
