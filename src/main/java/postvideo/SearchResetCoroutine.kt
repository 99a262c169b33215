/*
 * Empties both suggestion states, while mentionUserList and hashTagList keep their items.
 */
package postvideo

import tiktok.video.app.ui.video.post.PostVideoViewModel

/**
 * Handles search reset.
 */
internal suspend inline fun PostVideoViewModel.searchResetCoroutine() {
  mentionUserState.emit(emptyList())
  hashTagState.emit(emptyList())
}
