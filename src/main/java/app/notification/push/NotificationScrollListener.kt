/*
 * When scrolling comes to rest, compares the last visible row with the fragment adapter's size and
 * asks the fragment's view model to load more notifications once the user is near the end.
 */
package app.notification.push

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tiktok.video.app.ui.notification.NotificationFragment

class NotificationScrollListener constructor(
    private val fragment: NotificationFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Needs a LinearLayoutManager or the cast throws; e.g. 20 items and last visible
            // position 15 gives 15 >= 15, so it loads.
            val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // Request the next page once the user stops within five items of the end
            if (lastVisibleItemPosition >= fragment.adapter.itemCount - 5) {
                fragment.viewModel.loadMoreNotifications()
            }
        }
    }
}
