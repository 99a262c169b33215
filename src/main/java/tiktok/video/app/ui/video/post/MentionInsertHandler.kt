/*
 * Appends "@" and the chosen user's username to the description after hiding the keyboard and the
 * details panel, then focuses the field with the cursor at the end.
 */
package tiktok.video.app.ui.video.post

import ol.UserAction
import extensions.hide as hideVisibility
import keyboard.hideKeyboard
import timber.log.Timber
import tiktok.video.app.ui.profile.model.User

class MentionInsertHandler(val fragment: PostVideoFragment) : (UserAction, User, Int) -> Unit {
  override fun invoke(e: UserAction, user: User, position: Int) {
    fragment.activity?.hideKeyboard()
    fragment.binding!!.apply {
      detailsLayout.hideVisibility()
      val newText = "${etDescription.text.trim()} @${user.username}"
      // Trimming after the join drops the leading space when the description was empty, so the
      // text starts with the mention.
      val finalText = newText.trim()
      etDescription.setText(finalText)
      etDescription.requestFocus()
      try {
        etDescription.setSelection(finalText.length)
      } catch (e: Exception) {
        Timber.e(e)
      }
    }
  }
}
