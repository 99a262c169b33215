/*
 * Fills the comments fragment's input with the given text and puts the cursor after it; when the
 * binding is null, nothing is done.
 */
package tiktok.video.app.ui.comment

import timber.log.Timber
import views.ViewClickBinder

class CommentInputUpdater(
    private val fragment: CommentsFragment
) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.binding?.commentList?.let {
            ViewClickBinder.bind(
                it
            )
        }
        fragment.binding?.commentInput?.setText(name)
        try {
            // Selection errors are logged, not rethrown, so the text stays set.
            fragment.binding?.commentInput?.setSelection(name.length)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
