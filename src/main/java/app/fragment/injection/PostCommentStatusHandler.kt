/*
 * Shows a comment-post result in the input area. The progress indicator appears only while loading
 * and the icon appears otherwise. Success clears the text and error shows a toast.
 */
package app.fragment.injection

import android.view.View

import app.util.ToastHelper

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.video.DeeplinkVideoListContainerFragment

class PostCommentStatusHandler(private val fragment: DeeplinkVideoListContainerFragment) {
    fun handle(result: Resource<*>) {
        // With a null binding the view updates are skipped, but the error toast still shows.
        val binding = fragment.binding
        binding?.progress?.visibility =
                if (result.status == Status.LOADING) View.VISIBLE else View.GONE
        binding?.icon?.visibility = if (result.status == Status.LOADING) View.GONE else View.VISIBLE
        when (result.status) {
            Status.SUCCESS -> binding?.input?.setText(null)
            Status.ERROR -> ToastHelper.show(fragment, 2131952228)
            else -> Unit
        }
    }
}
