/*
 * Appends the chosen hashtag to the description after hiding the keyboard and the details panel,
 * then focuses the field with the cursor at the end.
 */
package tiktok.video.app.ui.video.post

import extensions.hide as hideVisibility
import keyboard.hideKeyboard
import timber.log.Timber
import tiktok.video.app.ui.hashtag.model.HashTag

class HashTagInsertHandler(val fragment: PostVideoFragment) : (HashTag) -> Unit {
  override fun invoke(tag: HashTag) {
    fragment.activity?.hideKeyboard()
    fragment.binding!!.apply {
      detailsLayout.hideVisibility()
      val newText = "${etDescription.text.trim()} ${tag.tag}"
      // The second trim drops the leading space when the description was empty, so the field
      // starts with the tag itself.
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
