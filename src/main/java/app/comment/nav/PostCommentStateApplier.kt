/*
 * Shows the progress of a comment post in the input bar. While the status is LOADING, the progress
 * indicator replaces the send image; in every other state the image shows. On SUCCESS it unbinds
 * the comment group and clears the field, and on ERROR it shows a failed-to-post toast.
 */
package app.comment.nav

import android.view.View
import tiktok.video.app.R
import app.util.ToastHelper
import views.ViewClickBinder
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.comment.CommentsFragment

class PostCommentStateApplier(private val fragment: CommentsFragment) {
    fun applyState(resource: Resource<*>) {
        // The binding may be null, and then the safe calls skip all view updates. The ERROR toast
        // still shows because it needs only the fragment.
        val binding = fragment.binding
        with(binding) {
            this?.sendProgress?.visibility =
                if (resource.status == Status.LOADING) View.VISIBLE else View.GONE
            this?.sendImage?.visibility =
                if (resource.status != Status.LOADING) View.VISIBLE else View.GONE
        }

        when (resource.status) {
            Status.SUCCESS -> {
                binding?.commentGroup?.let { ViewClickBinder.unbind(it) }
                binding?.etComment?.setText(null)
            }
            Status.ERROR -> {
                ToastHelper.show(fragment, R.string.failed_to_post_comment)
            }
            else -> {
                //do nothing
            }
        }
    }
}
