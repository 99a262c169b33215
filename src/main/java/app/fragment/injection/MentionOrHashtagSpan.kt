/*
 * Turns a tap on a tagged word of a video description into navigation, and the text's first
 * character picks where it goes.
 */
package app.fragment.injection

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import app.hashtag.ui.HashtagDetailArgs
import tiktok.video.app.R

/**
 * A "#tag" or "@user" in a video description: a tap opens the hashtag's screen or the user's
 * profile.
 */
class MentionOrHashtagSpan(
    private val fragment: VideoItemFragment,
    private val text: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Only a leading '#' counts. '#dance' opens the hashtag tabs with 'dance', and any other
        // text, such as '@name', takes the profile path.
        if (text.startsWith("#")) {
            fragment.findNavController().navigate(
                R.id.hashtagDetailTabsFragment,
                HashtagDetailArgs(hashtagString = text.removePrefix("#")).toBundle()
            )
        } else {
            fragment.openUserProfile(owner = null, referrer = text)
        }
    }

    /**
     * ClickableSpan's default styling is not applied, so the word keeps the description's color,
     * gets no underline, and is drawn in fake bold.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isFakeBoldText = true
    }
}
