package postvideo

import android.text.Editable
import android.text.TextWatcher
import app.databinding.PostVideoBinding
import timber.log.Timber
import tiktok.video.app.ui.video.post.PostVideoFragment

/**
 * Watches the description and opens the hashtag or mention panel when "#" or "@" is typed.
 */
class DescriptionTextWatcher(private val fragment: PostVideoFragment, private val binding: PostVideoBinding) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(it: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // A shorter text than last time is a deletion, so no panel is opened.
        if (it.toString().length < fragment.previousLength) {
            fragment.previousLength = it.toString().length // Store current length
            Timber.i("Deleting description. No action needed")
        } else {
            // Only a typed "#" or "@" (the end of what this change put in) opens a panel: a tag or
            // mention already in the text, set back by a panel, must not cut the text again.
            // "#" is checked before "@", so text holding both opens only the hashtag panel.
            if (it.toString().substring(p1, p1 + p3).endsWith("#")) {
                // Drops only the inserted text, keeping what is before and after it, e.g. "hi #" with
                // start 3 becomes "hi ".
                val updatedText = it.toString().substring(0, p1) + it.toString().substring(p1 + p3)
                // setText re-enters this watcher with the shorter text, which takes the deletion
                // branch.
                binding.descriptionInput.setText(updatedText)
                binding.descriptionInput.setSelection(p1) // Maintain cursor position
                fragment.showHashTagSearch()
            } else if (it.toString().substring(p1, p1 + p3).endsWith("@")) {
                val updatedText = it.toString().substring(0, p1) + it.toString().substring(p1 + p3)
                binding.descriptionInput.setText(updatedText)
                binding.descriptionInput.setSelection(p1) // Maintain cursor position
                fragment.showUserSearch()
            }

            // Store current length
            fragment.previousLength = it.toString().length
        }
    }

    override fun afterTextChanged(p0: Editable?) {}
}
