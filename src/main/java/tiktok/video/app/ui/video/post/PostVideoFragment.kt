/*
 * Drives the screen where a processed video is described and published. It reads the video input
 * from navigation arguments, hands it to PostVideoViewModel and binds that view model into the
 * PostVideoBinding layout. Clicks, text changes and scrolls are routed to separate action, watcher
 * and listener objects that receive this fragment or the binding, which is why the binding, view
 * model, adapters and previousLength are public. Four adapters are filled from the view model's
 * flows while the view exists, and one shared suggestions list shows hashtag or user results
 * depending on which search was opened last. Four collapsible sections keep their open state in
 * view model flags, and one animation listener keeps the icon rotations in step with those flags.
 */
package tiktok.video.app.ui.video.post

import androidx.navigation.fragment.findNavController
import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import gm.CategoryAdapter
import gm.LanguageAdapter
import app.databinding.PostVideoBinding
import extensions.debounceClicks
import extensions.show
import hashtag.HashTagAdapter
import kotlinx.coroutines.launch
import app.feed.di.SettingsCheckListener
import postvideo.EmojiLoadAction as BackClickAction
import postvideo.ShowStatusAction as BackSearchClickAction
import postvideo.PostVideoFragmentBase as BasePostVideoFragment
import postvideo.HideEmptyStateAction as CategoryHeaderClickAction
import postvideo.DescriptionTextWatcher
import postvideo.RefreshFeedAction as FriendsClickAction
import postvideo.ReloadFeedAction as HashtagClickAction
import postvideo.HideLoadingAction as LanguageHeaderClickAction
import postvideo.HideRefreshingAction as PermissionHeaderClickAction
import postvideo.PostVideoClickAction
import postvideo.PostVideoFragmentArgs
import postvideo.PostVideoScrollListener
import postvideo.ExclusiveCheckListener as PrivacyCheckListener
import postvideo.SelectOptionOneAction as PrivateClickAction
import postvideo.SelectOptionTwoAction as PrivateDescriptionClickAction
import postvideo.SelectOptionFourAction as PublicClickAction
import postvideo.SelectOptionThreeAction as PublicDescriptionClickAction
import postvideo.PublishVideoAction
import postvideo.HashtagSearchTextWatcher as SearchTextWatcher
import postvideo.ShowKeyboardAction as VideoCoverClickAction
import postvideo.SharedElementTransitionAction as VideoThumbClickAction
import postvideo.HidePanelAction as VisibilityHeaderClickAction
import app.profile.adapter.UserListAdapter

class PostVideoFragment : BasePostVideoFragment() {

  companion object {
    /**
     * Zero, used both as the starting selectedIndex and as the rotation in degrees given to a
     * section icon whose flag ends up false.
     */
    const val DEFAULT_VALUE = 0
  }

  // Closes the search panel first; otherwise leaves this screen.
  private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      // detailsLayout is the panel opened by showHashTagSearch and showUserSearch. A null binding
      // makes isVisible null, so the else branch runs.
      val isVisible = binding?.detailsLayout?.isVisible
      if (true == isVisible) {
        binding?.detailsLayout?.visibility = View.GONE
      } else {
          // Disabling the callback before navigating stops it from catching further back presses
          // while this fragment leaves; nothing in this class enables it again.
          isEnabled = false
        this@PostVideoFragment.findNavController().navigateUp()
      }
    }
  }

  /**
   * Non-null only between onCreateView and onDestroyView; every !! below assumes it runs inside
   * that window.
   */
  var binding: PostVideoBinding? = null
  val viewModel: PostVideoViewModel by viewModels()
  private var selectedIndex = DEFAULT_VALUE
  // The description's length after the last edit, by which DescriptionTextWatcher tells typing from deleting.
  var previousLength = 0
  private val args: PostVideoFragmentArgs by navArgs()

  val categoryAdapter: CategoryAdapter by lazy {
    CategoryAdapter(CategoryToggleHandler(this))
  }

  val languageAdapter: LanguageAdapter by lazy {
    LanguageAdapter(LanguageSelectHandler(this))
  }

  val userAdapter: UserListAdapter by lazy {
    UserListAdapter().also {
      it.showFollowButton = false
      it.onItemAction = MentionInsertHandler(this)
    }
  }

  val hashTagAdapter: HashTagAdapter by lazy {
    HashTagAdapter().also {
      it.onTagClick = HashTagInsertHandler(this)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Without a processed video path there is nothing to post, so the screen leaves at once and
    // the view model never receives the input.
    if (args.videoInput.processedVideoPath.isNullOrEmpty()) {
      findNavController().navigateUp()
      return
    }

    viewModel.setVideoInput(args.videoInput)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflated without attaching to container, because the fragment framework attaches the
    // returned root itself.
    binding = PostVideoBinding.inflate(inflater, container, false).apply {
      binding = this
    }
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
    // registered again for each new view.
    activity?.onBackPressedDispatcher
      ?.addCallback(viewLifecycleOwner, backCallback)

    binding!!.also {
      it.setViewModel(viewModel)
      it.lifecycleOwner = viewLifecycleOwner

      it.ivBack.debounceClicks(BackClickAction(this))
      it.tvFriends.debounceClicks(FriendsClickAction(this))
      it.tvHashtag.debounceClicks(HashtagClickAction(this))
      it.ivBackSearch.debounceClicks(BackSearchClickAction(it))
      it.btnSaveToDraft.debounceClicks(PostVideoClickAction(this))
      it.clVideoCover.debounceClicks(VideoCoverClickAction(it, this))
      it.ivVideoThumb.debounceClicks(VideoThumbClickAction(this, it))
      it.btnPostVideo.debounceClicks(PublishVideoAction(this))
      it.etDescription.addTextChangedListener(DescriptionTextWatcher(this, it))
      it.etSearch.addTextChangedListener(SearchTextWatcher(this, it))
      it.suggestionsList.addOnScrollListener(PostVideoScrollListener(this))
    }
    binding!!.clCategoryHeader.debounceClicks(CategoryHeaderClickAction(this))
    // tagsList shows categoryAdapter and mentionsList shows languageAdapter. Both are lazy
    // fragment fields, so a recreated view gets the same adapter instances back.
    binding!!.tagsList.adapter = categoryAdapter
    binding!!.clLanguageHeader.debounceClicks(LanguageHeaderClickAction(this))
    binding!!.mentionsList.adapter = languageAdapter
    binding!!.also {
      it.clVisibilityHeader.debounceClicks(VisibilityHeaderClickAction(this))
      it.privateRadio.setOnCheckedChangeListener(
        SettingsCheckListener(it, 1)
      )
      it.tvPublic.debounceClicks(PublicClickAction(it))
      it.tvPublicDescription.debounceClicks(PublicDescriptionClickAction(it))
      it.publicRadio.setOnCheckedChangeListener(PrivacyCheckListener(it))
      it.tvPrivate.debounceClicks(PrivateClickAction(it))
      it.tvPrivateDescription.debounceClicks(PrivateDescriptionClickAction(it))
    }
    binding!!.clPermissionHeader.debounceClicks(PermissionHeaderClickAction(this))

    val categories = viewModel.categoryFlow
    // Each collection runs in the view's lifecycleScope, so it stops when the view is destroyed
    // and restarts in the next onViewCreated. Each emission replaces the adapter's whole list.
    viewLifecycleOwner.lifecycleScope.launch {
      categories.collect { categoryAdapter.submitList(it) }
    }
    val languages = viewModel.languageFlow
    viewLifecycleOwner.lifecycleScope.launch {
      languages.collect { languageAdapter.submitList(it) }
    }
    val users = viewModel.mentionUserFlow
    viewLifecycleOwner.lifecycleScope.launch {
      users.collect { userAdapter.submitList(it) }
    }
    val hashTags = viewModel.hashTagFlow
    viewLifecycleOwner.lifecycleScope.launch {
      hashTags.collect { hashTagAdapter.submitList(it) }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  fun showHashTagSearch() {
    // Emptying the list first keeps results from an earlier hashtag search off the panel when it
    // reopens. suggestionsList is shared with showUserSearch, so whichever adapter was set last
    // decides what it shows.
    hashTagAdapter.submitList(emptyList())
    viewModel.uiState = PostVideoViewModel.ViewState.Loaded
    binding!!.also {
      it.detailsLayout.show()
      it.etSearch.setText(null)
      it.etSearch.requestFocus()
      it.suggestionsList.adapter = hashTagAdapter
    }
  }

  fun showUserSearch() {
    userAdapter.submitList(emptyList())
    // Sets uiState to Idle where showHashTagSearch sets Loaded. The panel and search field are
    // otherwise prepared the same way.
    viewModel.uiState = PostVideoViewModel.ViewState.Idle
    binding!!.also {
      it.detailsLayout.show()
      it.etSearch.setText(null)
      it.etSearch.requestFocus()
      it.suggestionsList.adapter = userAdapter
    }
  }

  // Each section toggles itself; expanding one collapses the other three.
  fun toggleOptionOne(isChecked: Boolean) {
    // Passing true forces the section to collapse, and passing false flips its current flag. For
    // example, with isPosting false, a call with false gives isPublic false, a rotation of 90 and
    // isPosting true, so the other three sections are then forced closed. Calling again with false
    // gives a rotation of 0 and isPosting false.
    val isPublic = when (isChecked) {
      true -> true
      else -> viewModel.isPosting
    }
    val rotateValue = if (isPublic) DEFAULT_VALUE.toFloat() else 90f
    binding!!.previewImage.animate().setListener(rotationListener).rotation(rotateValue).start()
    viewModel.isPosting = isPublic.not()
    // Data binding re-reads the property registered under the id passed, so the layout picks up
    // the new isPosting.
    viewModel.notifyPropertyChanged(7)
    // The nested calls pass true, which always leaves their own flag false. They therefore never
    // reach their own nested calls, and the chain stops after one level.
    if (viewModel.isPosting) {
      toggleOptionTwo(isChecked = true)
      toggleOptionFour(isChecked = true)
      toggleOptionThree(isChecked = true)
    }
  }

  /**
   * Follows the same rules as toggleOptionOne, applied to isDraft and iconImage.
   */
  fun toggleOptionTwo(isChecked: Boolean) {
    val isDraft = when (isChecked) {
      true -> true
      else -> viewModel.isDraft
    }
    val rotateValue = if (isDraft) DEFAULT_VALUE.toFloat() else 90f
    binding!!.iconImage.animate().setListener(rotationListener).rotation(rotateValue).start()
    viewModel.isDraft = isDraft.not()
    viewModel.notifyPropertyChanged(33)
    if (viewModel.isDraft) {
      toggleOptionOne(isChecked = true)
      toggleOptionFour(isChecked = true)
      toggleOptionThree(isChecked = true)
    }
  }

  /**
   * Follows the same rules as toggleOptionOne, applied to isPrivate and closeImage.
   */
  fun toggleOptionThree(isChecked: Boolean) {
    val isPrivate = when (isChecked) {
      true -> true
      else -> viewModel.isPrivate
    }
    val rotateValue = if (isPrivate) DEFAULT_VALUE.toFloat() else 90f
    binding!!.closeImage.animate().setListener(rotationListener).rotation(rotateValue).start()
    viewModel.isPrivate = isPrivate.not()
    viewModel.notifyPropertyChanged(29)
    if (viewModel.isPrivate) {
      toggleOptionOne(isChecked = true)
      toggleOptionTwo(isChecked = true)
      toggleOptionFour(isChecked = true)
    }
  }

  /**
   * Follows the same rules as toggleOptionOne, applied to isUploading and badgeImage.
   */
  fun toggleOptionFour(isChecked: Boolean) {
    val isUploading = when (isChecked) {
      true -> true
      else -> viewModel.isUploading
    }
    val rotateValue = if (isUploading) DEFAULT_VALUE.toFloat() else 90f
    binding!!.badgeImage.animate().setListener(rotationListener).rotation(rotateValue).start()
    viewModel.isUploading = isUploading.not()
    viewModel.notifyPropertyChanged(51)
    if (viewModel.isUploading) {
      toggleOptionOne(isChecked = true)
      toggleOptionTwo(isChecked = true)
      toggleOptionThree(isChecked = true)
    }
  }

  /**
   * One instance serves all four icon animators. Its end handler resets every icon, not only the
   * one that finished animating.
   */
  private val rotationListener = object : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
      // Touches views only while the fragment is still added and shown. The binding may also be
      // null by then, and in that case nothing changes.
      if (isRemoving.not() && isDetached.not() && isHidden.not() && isAdded) {
        binding?.also {
          // Snaps every icon to the rotation its flag calls for, 90 when true and 0 when false.
          // All four icons then match the view model even when a new animate call replaced a
          // running animation on the same view.
          val rotatePost = if (viewModel.isPosting) 90f else 0f
          val rotateDraft = if (viewModel.isDraft) 90f else 0f
          val rotateAll = if (viewModel.isUploading) 90f else 0f
          val rotatePrivate = if (viewModel.isPrivate.not()) 0f else 90f
          it.previewImage.rotation = rotatePost
          it.iconImage.rotation = rotateDraft
          it.badgeImage.rotation = rotateAll
          it.closeImage.rotation = rotatePrivate
        }
      }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
  }
}
