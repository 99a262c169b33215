/*
 * Asks the view model for the next page of blocked users once the list stops scrolling close to
 * its end.
 */
package app.blockedusers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserFragment

internal class BlockedUserScrollListener(private val fragment: ListBlockedUserFragment) :
    RecyclerView.OnScrollListener() {


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // check if scrolling has finished before loading more
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            // start loading more if already reached last 5 items
            if (lastVisiblePosition >= fragment.adapter.getItemCount() - 5) {
                fragment.viewModel.loadMoreUsers()
            }
        }
    }
}
