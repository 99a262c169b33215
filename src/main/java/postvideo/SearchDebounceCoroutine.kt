/*
 * Runs a search for the query after a half-second pause and starts the matching list over. Idle
 * searches users and Loaded searches hashtags. The stored next-page URL is where
 * PostVideoScrollListener resumes paging. Non-success responses only update status and leave the
 * list untouched.
 */
package postvideo

import androidx.lifecycle.viewModelScope
import app.flow.resourceFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.hashtag.model.HashTag
import tiktok.video.app.ui.video.post.PostVideoViewModel

internal suspend inline fun PostVideoViewModel.searchDebounceCoroutine(query: String) {
    // A coroutine cancelled by a newer keystroke stops inside delay, so only the last query
    // searches.
    delay(timeMillis = 500L)

    when(uiState) {
      PostVideoViewModel.ViewState.Idle -> {
        // Clearing here makes a new query start fresh, while paging only appends.
        mentionUserList.clear()
        uploadJob?.cancel()
        uploadJob = resourceFlow {
          with(searchRepository.fetchUsersPage(query)) {
            coverImagePath = nextPageUrl
            this.items
          }
        }.onEach { users ->
          status = users.status
          if (status != Status.SUCCESS) return@onEach
          mentionUserList.addAll(users.data ?: emptyList())
          mentionUserState.emit(mentionUserList.distinctBy { it.id })
        }.launchIn(viewModelScope)
      }
      PostVideoViewModel.ViewState.Loaded -> {
        hashTagList.clear()
        uploadJob?.cancel()
        uploadJob = resourceFlow {
          with(searchRepository.searchHashtags(query)) {
            thumbnailPath = this.nextPageUrl
            this.items
          }
        }.onEach { hashtags ->
          status = hashtags.status
          if (hashtags.status != Status.SUCCESS) return@onEach
          // For example, the query cats with no results adds a placeholder with id -1 and text
          // #cats.
          hashTagList.addAll(
            if (hashtags.data.isNullOrEmpty()) {
              // No results: offer the query itself as a new hashtag
              listOf(HashTag(-1, "#$query", 0L, 0L, 0L, null, null, null, null))
            } else {
              hashtags.data ?: emptyList()
            }
          )
          hashTagState.emit(hashTagList.distinctBy { it.id }.toMutableList())
        }.launchIn(viewModelScope)
      }
      else -> {
        // Do nothing..
      }
    }
}
