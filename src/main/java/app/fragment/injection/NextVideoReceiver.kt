/*
 * On an "action_next_video" broadcast, moves the child list's pager forward one page, for example
 * from item 3 to 4; with no list binding, nothing moves.
 */
package app.fragment.injection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NextVideoReceiver(
    private val fragment: TrendingVideosFragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "action_next_video") {
            fragment.videoStateHolder.run {
                val currentIndex = binding?.pager?.currentItem ?: 0
                binding?.pager?.currentItem = currentIndex + 1
            }
        }
    }
}
