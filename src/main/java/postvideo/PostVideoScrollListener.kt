/*
 * Loads the next page of suggestions when the list stops scrolling near its end. The view model's
 * uiState chooses the list: Idle pages users from coverImagePath and Loaded pages hashtags from
 * thumbnailPath. Both fields hold the next-page URL that searchDebounceCoroutine first stores.
 * Each page replaces the shared uploadJob and is appended to the accumulated list, and the
 * de-duplicated list is emitted.
 */
package postvideo

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.ui.video.post.PostVideoFragment
import tiktok.video.app.ui.video.post.PostVideoViewModel

internal class PostVideoScrollListener(private val fragment: PostVideoFragment) :
  RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(
    recyclerView: RecyclerView,
    newState: Int
  ) {
    // Checking only once scrolling settles means a fling triggers a check when it stops, not on
    // every scroll frame.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
      val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
      // Example: with 20 items, a last visible position of 15 loads (15 >= 15) and 14 does not.
      // With no adapter the count is 0, so any position passes.
      val totalItemCount = recyclerView.adapter?.itemCount ?: 0

      // Load the next page once the list is within five items of its end
      if (lastVisibleItem >= totalItemCount - 5) {
        with(fragment.viewModel) {
          when (uiState) {
            PostVideoViewModel.ViewState.Idle -> {
              // A null path means no further user page, so nothing is cancelled or started.
              if (coverImagePath == null) return@with else uploadJob?.cancel()
              // Cancelling first stops an older page request from appending after this one.
              uploadJob = resourceFlow {
                with(searchRepository.fetchUsersPage(coverImagePath!!)) {
                  coverImagePath = nextPageUrl
                  this.items
                }
              }.onEach { users ->
                mentionUserList.addAll(users.data ?: emptyList())
                // Pages are appended raw, so distinctBy by id removes users already shown.
                mentionUserState.emit(mentionUserList.distinctBy { it.id }.toMutableList())
              }.launchIn(viewModelScope)
            }
            PostVideoViewModel.ViewState.Loaded -> {
              if (thumbnailPath == null) return@with
              uploadJob?.cancel()
              uploadJob = resourceFlow(block = {
                with(searchRepository.searchHashtags(thumbnailPath!!)) {
                  thumbnailPath = this.nextPageUrl
                  this.items
                }
              }).onEach { hashtags ->
                hashTagList.addAll(hashtags.data ?: emptyList())
                hashTagState.emit(hashTagList.distinctBy { it.id }.toMutableList())
              }.launchIn(scope = viewModelScope)
            }
            else -> {
              //Do nothing
            }
          }
        }
      }
    }
  }
}
