/*
 * Applies a comments resource to the screen and handles only SUCCESS: it shows or hides the empty
 * view and submits the list. Loading and error emissions change nothing here.
 */
package app.comment.nav

import android.view.View
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.comment.CommentsFragment
import tiktok.video.app.ui.comment.model.Comment

class CommentsStateApplier(private val fragment: CommentsFragment) {
    fun applyState(resource: Resource<List<Comment>>) {
        if (resource.status == Status.SUCCESS) {
            // binding!! throws if the view binding is null when a success arrives.
            fragment.binding!!.llEmptyView.visibility =
                if (resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE

            // Null data submits an empty list, which agrees with the empty view shown just above.
            fragment.commentsAdapter.submitList(resource.data ?: emptyList())
        }
    }

}
