/*
 * On "action_refresh_feed", empties the adapter, marks a first load as pending and calls
 * loadNextTrendingPage with true. Other actions are ignored.
 */
package app.fragment.injection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import feed.VideosAdapterCallbacks

// Clears the feed and reloads it when a refresh broadcast arrives
class RefreshFeedReceiver(private val fragment: TrendingVideosFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "action_refresh_feed") {
            val vsh = fragment.videoStateHolder
            vsh.adapter?.submitVideos(emptyList(), VideosAdapterCallbacks)
            fragment.pendingFirstLoad.set(true)
            fragment.viewModel.loadNextTrendingPage(true)
        }
    }
}
