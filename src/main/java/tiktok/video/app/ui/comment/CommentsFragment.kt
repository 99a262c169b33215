/*
 * Shows a video's comments in a bottom sheet dialog and routes every list and input event to the
 * CommentsViewModel. onCreate logs an analytics event, seeds the post count from the navigation
 * arguments, starts loading the comments and registers a login broadcast receiver, which onDestroy
 * unregisters. onViewCreated wires the binding, both adapters and the click, focus and scroll
 * listeners, then starts three collectors for comments, suggestions and post results. The adapter
 * calls back into the CommentActionListener overrides, which either navigate or rebuild
 * viewModel.commentsState. On dismiss, the video id and the current post count are sent back to
 * the caller.
 */
package tiktok.video.app.ui.comment

import android.app.Dialog
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.set
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import app.databinding.CommentsBinding
import app.comment.nav.CommentActionListener
import app.comment.nav.CommentInputClickListener
import app.comment.nav.CommentFocusListener
import app.comment.nav.CommentInputResetListener
import app.comment.nav.CommentsFragmentArgs
import app.comment.nav.CommentsObserver
import app.comment.nav.CommentsRetryClickListener
import app.comment.nav.CommentsScrollListener
import app.comment.nav.CommentsToProfileAction
import app.comment.nav.CommentsToReportReasonAction
import app.comment.nav.CommentSuggestionsCollector
import app.comment.nav.BottomSheetShowListener
import app.comment.nav.likeDislikeComment
import app.comment.nav.loadMoreNestedComments
import app.comment.nav.loadNestedComments
import app.comment.nav.PostCommentObserver
import app.ui.comment.CommentAdapter
import app.ui.comment.CommentSuggestionAdapter
import app.profile.ProfileFragmentArgs
import app.hashtag.ui.HashtagDetailArgs
import app.util.ToastHelper
import viewadapters.ViewBindingAdapters
import views.ViewClickBinder.bind
import extensions.show
import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.comment.model.Comment
import tiktok.video.app.ui.report.model.ReportType

@AndroidEntryPoint
class CommentsFragment : app.comment.nav.BaseCommentsBottomSheet(), CommentActionListener {

    val viewModel: CommentsViewModel by viewModels()
    /**
     * Read lazily from the fragment arguments; onCreate is the first place they are used.
     */
    val navArgs: CommentsFragmentArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated's !! relies on
     * onCreateView having set it.
     */
    var binding: CommentsBinding? = null
    /**
     * Lazy, so the same instance registered in onCreate is the one unregistered in onDestroy.
     */
    private val loginReceiver by lazy { LoginSuccessReceiver(this) }

    /**
     * The adapter receives this fragment as its CommentActionListener, so item taps arrive at the
     * overrides below.
     */
    val commentsAdapter by lazy { CommentAdapter(this) }
    /**
     * runIfLoggedIn stores the refused action here before sending the user to the auth graph; this
     * file only writes it.
     */
    var pendingAction: (() -> Unit)? = null
    val suggestionsAdapter by lazy {
        CommentSuggestionAdapter(CommentInputUpdater(this))
    }

    companion object {
        const val NO_INDEX = 0
    }

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_App_BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = CommentsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            setViewModel(this@CommentsFragment.viewModel)
            // Ties the data-bound expressions to the view lifecycle, so they stop updating once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner

            bind(this.ivCloseReply, CommentInputResetListener(this@CommentsFragment, this))
            bind(this.ivPostComment, CommentInputClickListener(this@CommentsFragment, this))
            this.commentInput.onFocusChangeListener = CommentFocusListener(this@CommentsFragment)
            bind(this.tvRetry, CommentsRetryClickListener(this@CommentsFragment))
            // A null user passes a null picture URL into loadImage.
            val user = this@CommentsFragment.viewModel.userRepo.getCurrentUser()
            ViewBindingAdapters.loadImage(this.ivLoggedInUserThumb, user?.profilePic, null, null, null, null)
        }

        // attach the suggestions adapter to its list
        suggestionsAdapter.attachRecyclerView(binding!!.rvCommentSuggestions)

        // comments list and its scroll listener
        commentsAdapter.recyclerView =
            WeakReference(binding!!.rvComments)
        // The weak reference keeps the adapter from holding the RecyclerView alive after
        // onDestroyView.
        commentsAdapter.recyclerView?.get()?.adapter = commentsAdapter
        binding!!.rvComments.addOnScrollListener(
            CommentsScrollListener(this)
        )

        // collect the comments state
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector gets its own coroutine because collecting suspends until cancelled,
            // which happens when the view lifecycle ends.
            CommentsObserver(viewModel.commentsFlow, this@CommentsFragment).observe()
        }

        // collect the comment suggestions
        viewLifecycleOwner.lifecycleScope.launch {
            CommentSuggestionsCollector(viewModel.suggestionsFlow, this@CommentsFragment).collectSuggestions()
        }

        // collect the results of posting a comment
        viewLifecycleOwner.lifecycleScope.launch {
            PostCommentObserver(
                flow = viewModel.postResultFlow,
                fragment = this@CommentsFragment
            ).observe()
        }
    }

    override fun onDestroy() {
        // Must pair with the registration in onCreate; it runs before super so the activity is
        // still attached.
        requireActivity().unregisterReceiver(loginReceiver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree, because the fragment can outlive its view.
        binding = null
    }

    override fun onHashtagSelected(tagName: String) {
        val args = HashtagDetailArgs(hashtagString = tagName).toBundle()
        findNavController().navigate(
            R.id.hashtagDetailTabsFragment, args,
            ToastHelper.navOptions()
        )
    }

    /**
     * Opens the profile of the comment's author, passing -1 and two nulls for the remaining action
     * arguments.
     */
    override fun onReplyClicked(comment: Comment) {
        val user = comment.user
        val actionTo = CommentsToProfileAction(user, -1, null, null)
        findNavController().navigate(actionTo)
    }

    /**
     * Opens a profile by user name and tags the request with this screen's origin string.
     */
    override fun onMentionSelected(name: String) {
        val args = ProfileFragmentArgs(
            userName = name,
            requestOrigin = "Comments Dialog Screen"
        ).toBundle()
        findNavController().navigate(
            R.id.profileFragment, args,
            ToastHelper.navOptions()
        )
    }

    override fun onScrolledTo(position: Int) {
        // The flag is stored under the scrolled position, but the map below reads flags by comment
        // id. For example, position 3 marks only the comment whose id is 3.
        viewModel.expandedReplies[position] = true

        viewModel.commentsState.apply {
            // Mutates each comment in place, then assigns a new success Resource so collectors see
            // a fresh value. Null data becomes an empty list.
            value = Resource.success(
                value.data
                    ?.map {
                        it.expandReplies = viewModel.expandedReplies[it.id]
                        it
                    }
                    ?: emptyList()
            )
        }
    }

    override fun onItemRemoved(position: Int) {
        // Mirrors onScrolledTo, clearing the flag stored under this position before re-emitting
        // the list.
        viewModel.expandedReplies[position] = false
        viewModel.commentsState.apply {
            value = Resource.success(
                value.data
                    ?.map {
                        it.expandReplies = viewModel.expandedReplies[it.id]
                        it
                    }
                    ?: emptyList()
            )
        }
    }

    override fun onDeleteClicked(comment: Comment) {
        // A top-level comment has no parent and falls back to -1. The method returns early when no
        // cached load-more URL exists for that id.
        val parentId = comment.parentCommentId ?: -1
        val loadMoreUrl   = viewModel.cachedStrings[parentId] ?: return

        // Works on a mutable copy of the current list, so the ViewModel call decides what to emit.
        val list = (viewModel.commentsState.value.data
            ?: emptyList())
            .toMutableList()

        val index = list.indexOfFirst { it.id == parentId }
        // Stops if the parent is no longer in the loaded list, for example after a refresh.
        if (index == -1) return

        var parent = list[index]

        // load more replies of the parent comment
        viewModel.viewModelScope.launch {
            // Launched in viewModelScope, so the load continues even if this view is destroyed.
            // The parent is passed inside an ObjectRef so the callee can replace it.
            viewModel.loadMoreNestedComments(
                loadMoreUrl, parentId, kotlin.jvm.internal.Ref.ObjectRef<Comment>().also { it.element = parent }, list, index
            )
        }
    }

    override fun onCommentSelected(comment: Comment) {
        // Opens the report-reason screen for this comment id with the COMMENT report type.
        val args = CommentsToReportReasonAction(comment.id, ReportType.COMMENT)
        findNavController().navigate(args)
    }

    override fun onReportClicked(comment: Comment) {
        val parentId = comment.id
        // Marks the comment as expanded and pending before its nested comments are fetched.
        viewModel.expandedReplies[parentId] = true
        viewModel.pendingFlags[parentId] = true

        val list: MutableList<Comment> = (viewModel.commentsState.value.data
            ?: emptyList())
            .toMutableList()

        val index = list.indexOfFirst { it.id == parentId }
        if (index == -1) return

        val parent = list[index]

        viewModel.viewModelScope.launch {
            // Passes the same list copy, index and parent holder as onDeleteClicked, but with no
            // load-more URL.
            viewModel.loadNestedComments(parentId, kotlin.jvm.internal.Ref.ObjectRef<Comment>().also { it.element = parent }, list, index)
        }
    }

    override fun onEditClicked(comment: Comment) {
        binding?.let {
            // Replying to a reply targets its parent, so each reply attaches to the top-level
            // thread. Nothing happens if the view is gone.
            viewModel.replyToId = comment.parentCommentId ?: comment.id
            it.commentGroup.show()
            it.postText.text = comment.body
            it.commentInput.requestFocus()
        }
    }

    override fun onLikeClicked(comment: Comment) {
        // Likes go through the login gate, so a logged-out tap opens authentication instead.
        runIfLoggedIn {
            viewModel.viewModelScope.launch {
                viewModel.likeDislikeComment(comment)
            }
        }
    }

    fun runIfLoggedIn(action: () -> Unit) {
        // When logged out, the action is saved in pendingAction and not run here.
        if (viewModel.isLoggedIn()) {
            action()
        } else {
            pendingAction = action
            findNavController().navigate(R.id.AUTH_GRAPH)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends the video id paired with the current post count under "key_comments_count", so the
        // opener can update its counter.
        ToastHelper.sendResult(
            this, "key_comments_count",
            navArgs.videoId to viewModel.postCount
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.analyticsRepo.sendAnalytics(
            "VIEWED_COMMENTS",
            bundleOf("video_id" to navArgs.videoId)
        )
        // The count starts from the value the caller passed in; the ViewModel changes it from
        // there.
        viewModel.postCount = navArgs.commentsCount
        viewModel.notifyChange(22)
        // Loading in onCreate rather than onViewCreated runs it once per fragment instance, not on
        // every view recreation.
        viewModel.loadComments(navArgs.videoId)
        // Listens for the login broadcast for the whole fragment lifecycle. onDestroy removes it.
        // The app sends it itself, so the receiver is not exported (required from Android 14 on).
        ContextCompat.registerReceiver(requireActivity(),
            loginReceiver, IntentFilter("action_login_success"), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }
}
