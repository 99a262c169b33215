/*
 * Handles a tap on a video item's comments control: if the fragment's current video allows
 * comments, it navigates to the comments screen with that video's id and count, and otherwise it
 * shows an info toast.
 */
package app.fragment.injection

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View
import tiktok.video.app.R
import app.util.ToastHelper

class CommentsClickHandler(private val fragment: VideoItemFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val video = fragment.video
        val isCommentsAllowed = video.commentsAllowed
        if (isCommentsAllowed) {
            val navController = fragment.findNavController()
            val videoId = video.id
            val commentsCount = video.commentsCount
            // videoId is stored as an Int and commentsCount as a Long, so the receiver must read
            // each with the matching getter.
            val bundle = Bundle().apply {
                putInt("videoId", videoId)
                putLong("commentsCount", commentsCount)
            }
            navController.navigate(
                R.id.action_commentsFragment,
                bundle,
                null,
                null
            )
        } else {
            ToastHelper.showToast(fragment, R.string.comments_disabled_info)
        }
    }
}
