/*
 * Retry click handler that reloads the comments for the video id in the fragment's navigation
 * arguments.
 */
package app.comment.nav

import android.view.View
import tiktok.video.app.ui.comment.CommentsFragment

class CommentsRetryClickListener(private val fragment: CommentsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.loadComments(fragment.navArgs.videoId)
    }
}
