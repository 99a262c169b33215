/*
 * Drives the comment sheet end to end through the running app against the test server. Each test
 * seeds or edits rows in `server` lists, opens the sheet on the feed's current video through
 * `openComments`, taps real views, and waits on the main looper until the server lists, the view
 * model's state or the views show the result. Rows a test adds use ids above 100000, and its
 * finally block removes every such row so later tests see only the base comments. `fragments`
 * walks the whole fragment tree, so the sheet and the video item are found wherever they are
 * nested.
 */
package tiktok.video.app.comments

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.injection.VideoItemFragment
import app.ui.comment.CommentViewHolder
import app.ui.comment.CommentViewHolder2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.comment.CommentsFragment
import tiktok.video.app.ui.hashtag.HashtagDetailFragment
import tiktok.video.app.ui.profile.model.User

@RunWith(RobolectricTestRunner::class)
class CommentsJobsTest : FromTheStart() {

    /**
     * Depth first: the fragment comes before its children, and each child is followed by its own
     * subtree.
     */
    private fun Fragment.all(): Sequence<Fragment> = sequenceOf(this) + childFragmentManager.fragments.asSequence().flatMap { it.all() }

    private fun MainActivity.fragments() = supportFragmentManager.fragments.asSequence().flatMap { it.all() }

    /** Stores bob's comment [id] on [video], a reply when [parent] is given. */
    private fun addComment(video: Any?, id: Int, parent: Int?, body: String = "Comment $id") {
        // The timestamps are fixed, so all seeded rows share one date. `first` throws if no user
        // named bob exists, and every seeded comment is bob's.
        server.comments.add(mutableMapOf("id" to id, "body" to body, "commentable_id" to video, "commentable_type" to "videos",
            "parent_comment_id" to parent, "user_id" to server.users.first { it["username"] == "bob" }["id"],
            "created_at" to "2026-01-01T00:00:00Z", "updated_at" to "2026-01-01T00:00:00Z", "deleted_at" to null))
    }

    /** The feed's current video, its comments button tapped. */
    private fun openComments(activity: MainActivity): CommentsFragment {
        // Waits for a video page that is both resumed and has a live binding, because the next
        // line goes through that binding.
        awaitMain { activity.fragments().any { it is VideoItemFragment && it.isResumed && it.binding != null } }
        // Tapping the view bound as `avatar` is what opens the comment sheet here; the next wait
        // holds until the sheet's binding exists.
        activity.fragments().filterIsInstance<VideoItemFragment>().first { it.isResumed }.binding!!.avatar.performClick()
        awaitMain { activity.fragments().any { it is CommentsFragment && it.binding != null } }
        return activity.fragments().filterIsInstance<CommentsFragment>().first()
    }

    @Test
    fun commentsLoadAndAUserPostsRepliesLikesAndReports() {
        val me = signIn("hana")
        val activity = startApp()
        val sheet = openComments(activity)
        // The sheet's own nav argument gives the video id, so the server rows are matched to the
        // video that is actually on screen.
        val videoId = sheet.navArgs.videoId
        val b = sheet.binding!!
        // The item's `authorName` view holds the comment count as plain digits; `before` is that
        // count before posting.
        val count = activity.fragments().filterIsInstance<VideoItemFragment>().first { it.isResumed }.binding!!.authorName
        val before = count.text.toString().toLong()
        b.commentInput.setText("Lovely @alice")
        b.ivPostComment.performClick()
        // Passes only once the backend has stored the text for this video and this user.
        awaitMain { server.comments.any { it["body"] == "Lovely @alice" && it["commentable_id"] == videoId && it["user_id"] == me.id } }
        awaitMain { (b.rvComments.adapter?.itemCount ?: 0) >= 1 }

        // A lambda rather than a value, because each call looks up the holder at position 0 again
        // after the list has been updated.
        val row = { b.rvComments.findViewHolderForAdapterPosition(0) as CommentViewHolder }
        awaitMain { b.rvComments.findViewHolderForAdapterPosition(0) != null }
        val first = sheet.viewModel.commentsState.value.data!!.first()
        row().binding.ivLikeComment.performClick()
        // `commentLikes` holds (user id, comment id) pairs.
        awaitMain { (me.id to first.id) in server.commentLikes }
        row().binding.tvReply.performClick()
        b.commentInput.setText("Thanks")
        b.ivPostComment.performClick()
        awaitMain { server.comments.any { it["body"] == "Thanks" && it["parent_comment_id"] != null } }
        // The header gains two, one for the top comment and one for the reply. For example, 5
        // becomes "7 ...".
        awaitMain { b.emptyText.text.startsWith("${before + 2} ") }

        // Closed by a tap above it, the sheet hands the item its two comments, and the item the next sheet.
        sheet.requireDialog().findViewById<View>(com.google.android.material.R.id.touch_outside).performClick()
        // The hand-back to the item happens when the sheet closes, so the count is checked only
        // after no sheet is left.
        awaitMain { activity.fragments().none { it is CommentsFragment } }
        assertEquals("${before + 2}", count.text.toString())
        // This is an assert rather than a wait: a fresh sheet must show the handed count at once.
        val again = openComments(activity).binding!!
        assertTrue(again.emptyText.text.startsWith("${before + 2} "))
        awaitMain { again.rvComments.findViewHolderForAdapterPosition(0) != null }
        (again.rvComments.findViewHolderForAdapterPosition(0) as CommentViewHolder).binding.tvReport.performClick()
        awaitMain { activity.getNavController().currentDestination?.id == R.id.reportReasonFragment }
    }

    @Test
    fun aGuestIsAskedToLogInBeforePosting() {
        // No sign-in, so the app runs as a guest.
        val activity = startApp()
        val sheet = openComments(activity)
        sheet.binding!!.commentInput.setText("Hello")
        sheet.binding!!.ivPostComment.performClick()
        awaitMain { activity.getNavController().currentDestination?.id == R.id.loginFragment2 }
        // The login screen is reached, and nothing was stored.
        assertEquals(0, server.comments.count { it["body"] == "Hello" })
    }

    /**
     * The list pages on scroll, a comment's replies open and then their next page, a second tap on
     * the like takes it back, a suggestion fills the input, and a commenter's name opens the profile.
     */
    @Test
    fun commentsPageRepliesOpenALikeIsTakenBackSuggestionsFillTheInputAndANameOpensTheProfile() {
        val me = signIn("ivan")
        val bob = server.users.first { it["username"] == "bob" }["id"]
        // For each video, with base = 100000 + id × 100 (for example, video 3 gives 100300): 24
        // top comments from base+1 to base+24, the thread base+99, and its replies base+30 to
        // base+41.
        server.videos.forEach { v ->
            val base = 100_000 + (v["id"] as Int) * 100
            (1..24).forEach { addComment(v["id"], base + it, null) }
            addComment(v["id"], base + 99, null)  // the newest, on top: a thread of 12 replies
            (30 until 42).forEach { addComment(v["id"], base + it, base + 99) }
        }
        try {
            val activity = startApp()
            val sheet = openComments(activity)
            val b = sheet.binding!!
            val list = b.rvComments
            val thread = { list.findViewHolderForAdapterPosition(0) as CommentViewHolder }
            // Exactly 10 rows means only the first page is loaded.
            awaitMain { list.adapter!!.itemCount == 10 && list.findViewHolderForAdapterPosition(0) != null }
            thread().binding.tvViewReplies.performClick()
            // Position 9 of the nested list existing means 10 replies are shown. That row's
            // `tvLoadMore` fetches the remaining 2, which makes 12.
            awaitMain { thread().binding.rvNestedComments.findViewHolderForAdapterPosition(9) != null }
            (thread().binding.rvNestedComments.findViewHolderForAdapterPosition(9) as CommentViewHolder2).binding.tvLoadMore.performClick()
            awaitMain { thread().nestedAdapter.itemCount == 12 }

            val id = sheet.viewModel.commentsState.value.data!!.first().id
            thread().binding.ivLikeComment.performClick()
            // Each tap must change both the server pair and the icon's tint, red when liked and
            // `unliked` after the second tap.
            awaitMain { (me.id to id) in server.commentLikes && thread().binding.ivLikeComment.imageTintList?.defaultColor == activity.getColor(R.color.red) }
            thread().binding.ivLikeComment.performClick()
            awaitMain { (me.id to id) !in server.commentLikes && thread().binding.ivLikeComment.imageTintList?.defaultColor == activity.getColor(R.color.unliked) }

            // Focusing the input shows the suggestion list. Its first entry fills the input with
            // "Nice!", and the assert reads that straight after the click.
            b.commentInput.requestFocus()
            awaitMain { b.rvCommentSuggestions.findViewHolderForAdapterPosition(0) != null }
            b.rvCommentSuggestions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertEquals("Nice!", b.commentInput.text.toString())

            list.smoothScrollToPosition(9)
            // 30 steps of 100 ms each give the smooth scroll 3 s of looper time to reach the end
            // and ask for the next page.
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            awaitMain { list.adapter!!.itemCount >= 20 }
            val last = (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            (list.findViewHolderForAdapterPosition(last) as CommentViewHolder).binding.tvUsername.performClick()
            awaitMain { activity.getNavController().currentDestination?.id == R.id.profileFragment }
            // Every seeded comment is bob's, so whichever last visible row is tapped, the profile
            // opened must be bob's.
            assertEquals(bob, activity.getNavController().currentBackStackEntry!!.arguments!!.getParcelable<User>("user")!!.id)
        } finally {
            // The other tests read the first comments of a video as their own.
            server.comments.removeAll { (it["id"] as Int) > 100_000 }
        }
    }

    /** A row that showed one thread's replies, scrolled on and bound to another thread, opens that thread's own. */
    @Test
    fun aRowReusedForAnotherThreadOpensThatThreadsReplies() {
        // For each video, 20 top comments each get one reply whose body names its parent. For
        // example, base+3 gets reply base+53 with the body "Reply to base+3".
        server.videos.forEach { v ->
            val base = 200_000 + (v["id"] as Int) * 100
            (1..20).forEach { addComment(v["id"], base + it, null); addComment(v["id"], base + 50 + it, base + it, "Reply to ${base + it}") }
        }
        try {
            val sheet = openComments(startApp())
            val list = sheet.binding!!.rvComments
            awaitMain { list.adapter!!.itemCount == 10 && list.findViewHolderForAdapterPosition(0) != null }
            val row = list.findViewHolderForAdapterPosition(0) as CommentViewHolder
            // Reads the text of the nested holder's `username` view, which the checks compare with
            // a reply body. It gives null when the nested list has no row at 0.
            fun shownReply() = (row.binding.rvNestedComments.findViewHolderForAdapterPosition(0) as CommentViewHolder2?)?.binding?.username?.text?.toString()
            row.binding.tvViewReplies.performClick()
            awaitMain { row.binding.rvNestedComments.isShown && shownReply() == "Reply to ${sheet.viewModel.commentsState.value.data!![0].id}" }
            // Scrolls 40 px on each check until this same holder has been rebound to a later
            // position and is still on screen.
            awaitMain {
                list.scrollBy(0, 40)
                row.bindingAdapterPosition > 0 && row.itemView.isShown
            }
            // The rebound row must first drop the replies it showed for thread 0.
            awaitMain { shownReply() == null }
            row.binding.tvViewReplies.performClick()
            // The thread the holder is now bound to, read at its current adapter position.
            val shown = sheet.viewModel.commentsState.value.data!![row.bindingAdapterPosition]
            awaitMain { shownReply() == "Reply to ${shown.id}" }
        } finally {
            server.comments.removeAll { (it["id"] as Int) > 100_000 }
        }
    }

    /** A #tag in a comment opens the tag's detail, with the tag as the comment writes it. */
    @Test
    fun aTagInACommentOpensTheTagsDetail() {
        synchronized(server) {
            // One comment per video, with id 200000 + video id, so whichever video is current
            // shows the tag.
            server.videos.forEach { v -> addComment(v["id"], 200_000 + (v["id"] as Int), null, "So good #dance") }
        }
        try {
            val activity = startApp()
            val list = openComments(activity).binding!!.rvComments
            awaitMain { list.findViewHolderForAdapterPosition(0) != null }
            val body = (list.findViewHolderForAdapterPosition(0) as CommentViewHolder).binding.usernameView
            assertTrue(body.isShown)
            body.tapOn("#dance")
            idle()
            assertEquals(R.id.hashtagDetailFragment, activity.getNavController().currentDestination?.id)
            // The tag is passed on with its "#" kept.
            assertEquals("#dance", activity.getNavController().currentBackStackEntry!!.arguments!!.getString("hashtagString"))
            awaitMain { activity.screens().any { it is HashtagDetailFragment && it.isResumed } }
        } finally {
            server.comments.removeAll { (it["id"] as Int) > 100_000 }
        }
    }

    /** A post the backend refuses (the owner turned comments off meanwhile) is told, and the text stays. */
    @Test
    fun aRefusedPostIsToldAndItsTextStays() {
        signIn("jo")
        val activity = startApp()
        val sheet = openComments(activity)
        val video = server.videos.first { it["id"] == sheet.navArgs.videoId }
        // Turned off on the backend after the sheet has opened, so the sheet still offers the
        // input. It is restored in the finally block.
        video["comments_allowed"] = false
        try {
            sheet.binding!!.commentInput.setText("Too late")
            sheet.binding!!.ivPostComment.performClick()
            awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.failed_to_post_comment) }
            // A refused post must leave the typed text in place for another try.
            assertEquals("Too late", sheet.binding!!.commentInput.text.toString())
            assertEquals(0, server.comments.count { it["body"] == "Too late" })
        } finally {
            video["comments_allowed"] = true
        }
    }
}
