/*
 * Drives paging for the user list: when a scroll comes to rest, it checks the last visible row
 * against the adapter size and asks the fragment's view model to load more.
 */
package app.injection

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tiktok.video.app.ui.userlist.UserListFragment

class LoadMoreScrollListener(private val fragment: UserListFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Acting only on the idle state checks once per finished scroll instead of on every scroll
        // frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val lLayout = recyclerView.layoutManager as LinearLayoutManager
            val lastPos = lLayout.findLastVisibleItemPosition()
            // Request the next page once the list is scrolled near its end
            if (lastPos >= fragment.adapter.getItemCount() - 5) {
                // With 20 items the threshold is 15, so resting with row 15 or later visible calls
                // loadMore, and every later idle stop past it calls again.
                fragment.viewModel.loadMore()
            }
        }
    }
}
