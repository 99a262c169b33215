package tiktok.video.app.comments

import androidx.fragment.app.Fragment
import app.fragment.injection.VideoItemFragment
import app.ui.comment.CommentViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.comment.CommentsFragment

@RunWith(RobolectricTestRunner::class)
class CommentsJobsTest : FromTheStart() {

    private fun Fragment.all(): Sequence<Fragment> = sequenceOf(this) + childFragmentManager.fragments.asSequence().flatMap { it.all() }

    private fun MainActivity.fragments() = supportFragmentManager.fragments.asSequence().flatMap { it.all() }

    /** The feed's current video, its comments button tapped. */
    private fun openComments(activity: MainActivity): CommentsFragment {
        awaitMain { activity.fragments().any { it is VideoItemFragment && it.isResumed && it.binding != null } }
        activity.fragments().filterIsInstance<VideoItemFragment>().first { it.isResumed }.binding!!.avatar.performClick()
        awaitMain { activity.fragments().any { it is CommentsFragment && it.binding != null } }
        return activity.fragments().filterIsInstance<CommentsFragment>().first()
    }

    @Test
    fun commentsLoadAndAUserPostsRepliesLikesAndReports() {
        val me = signIn("hana")
        val activity = startApp()
        val sheet = openComments(activity)
        val videoId = sheet.navArgs.videoId
        val b = sheet.binding!!
        b.commentInput.setText("Lovely @alice")
        b.ivPostComment.performClick()
        awaitMain { server.comments.any { it["body"] == "Lovely @alice" && it["commentable_id"] == videoId && it["user_id"] == me.id } }
        awaitMain { (b.rvComments.adapter?.itemCount ?: 0) >= 1 }

        val row = { b.rvComments.findViewHolderForAdapterPosition(0) as CommentViewHolder }
        awaitMain { b.rvComments.findViewHolderForAdapterPosition(0) != null }
        val first = sheet.viewModel.commentsState.value.data!!.first()
        row().binding.ivLikeComment.performClick()
        awaitMain { (me.id to first.id) in server.commentLikes }
        row().binding.tvReply.performClick()
        b.commentInput.setText("Thanks")
        b.ivPostComment.performClick()
        awaitMain { server.comments.any { it["body"] == "Thanks" && it["parent_comment_id"] != null } }
        row().binding.tvReport.performClick()
        awaitMain { activity.getNavController().currentDestination?.id == R.id.reportReasonFragment }
    }

    @Test
    fun aGuestIsAskedToLogInBeforePosting() {
        val activity = startApp()
        val sheet = openComments(activity)
        sheet.binding!!.commentInput.setText("Hello")
        sheet.binding!!.ivPostComment.performClick()
        awaitMain { activity.getNavController().currentDestination?.id == R.id.loginFragment2 }
        assertEquals(0, server.comments.count { it["body"] == "Hello" })
    }
}
