/*
 * Each page reads its Video from the arguments in onCreate and hands it to its own
 * VideoItemViewModel, whose video flow VideoItemVideoCollector renders into the binding.
 * onViewCreated builds the ExoPlayer and routes taps to small handler classes that take this
 * fragment and read its public state: player, binding, video, pausedByTap and isTracking. onResume
 * and onPause pair up the broadcast receivers, the destination listener and play/pause, so only
 * the visible page reacts. The player and binding exist only between onViewCreated and
 * onDestroyView, so code reached from callbacks must allow them to be null.
 */
package app.fragment.injection

import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.VideoItemBinding
import app.download.VideoDownloader
import app.report.ui.ReportReasonFragmentArgs
import app.util.showToast
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.cache.Cache
import extensions.onSafeClick
import kotlinx.coroutines.launch
import timber.log.Timber
import tiktok.video.app.R
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.report.model.ReportType
import tiktok.video.app.ui.video.VideoItemViewModel
import tiktok.video.app.ui.video.model.FeedItemAction
import tiktok.video.app.ui.video.model.SelectedFeedAction
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.util.view.ExpandableTextView

/**
 * One page of a video list (VideoListAdapter hands it the video as "arg_video"): plays the video,
 * shows its author, description and counts, and offers like, follow, comments, share and sound.
 * The player runs only while the page is resumed, and the play / pause broadcasts of dialogs and
 * the auto-scroll setting reach it through receivers registered for that time.
 */
class VideoItemFragment : HiltFragment(), ExpandableTextView.StateListener {

    /** Set by the fragment component (AppComponent.injectVideoItemFragment). */
    lateinit var videoCache: Cache
    lateinit var notificationManager: NotificationManagerCompat

    /**
     * The view model is scoped to this fragment, so every page of the list has its own view model
     * and video state.
     */
    val viewModel: VideoItemViewModel by viewModels()
    var binding: VideoItemBinding? = null
    /**
     * Assigned in onCreate from the arguments and not reassigned in this class; updated counts go
     * to viewModel.mutableVideo as copies.
     */
    lateinit var video: Video
    @JvmField
    var player: ExoPlayer? = null
    /** True while the user paused by a single tap; broadcasts and navigation then don't resume. */
    @JvmField
    var pausedByTap = false
    /** True once the open event is tracked and the player prepared for this fragment. */
    var isTracking = false
    /** The @handle a duet's description starts with. */
    var referrer: String? = null
    val logger: Timber.Tree = Timber.Forest.also { it.tag("VideoItemFragment") }

    val exoCache: Cache
        get() = videoCache

    /** The screen holding this page, sent as the origin of follow and profile requests. */
    val sourceScreenName: String
        get() = (parentFragment ?: this).javaClass.simpleName

    /**
     * Lazy, so one instance per fragment is kept across resume cycles, and onPause unregisters the
     * very object onResume registered.
     */
    private val playbackReceiver by lazy { PlaybackBroadcastReceiver(this) }
    private val autoScrollReceiver by lazy { AutoScrollReceiver(this) }
    private val navListener by lazy { NavVisibilityListener(this) }

    /**
     * Built on the first touch, because the detector needs a context that the fragment has only
     * once attached.
     */
    @JvmField
    val gestureDetector: Lazy<GestureDetector> = lazy {
        GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown makes the detector follow the whole gesture; returning
            // false would drop the later taps and double taps.
            override fun onDown(e: MotionEvent): Boolean = true

            // Fires only after the double-tap timeout passes without a second tap, so a double tap
            // to like does not also toggle playback.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                player?.let {
                    // For example, a tap while playing sets pausedByTap to true, pauses and shows
                    // the middle icon. A tap while paused sets it to false, plays and hides the
                    // icon.
                    pausedByTap = it.isPlaying
                    if (pausedByTap) it.pause() else it.play()
                    view?.findViewById<View>(R.id.iv_middle_icon)?.isVisible = pausedByTap
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // MotionEvent.obtain copies the event, because the detector's event may be
                // recycled after this callback returns, while the like animation may run only
                // after login.
                observeLoggedIn(viewModel.isLoggedIn(), LikeAnimationAction(this@VideoItemFragment, MotionEvent.obtain(e)))
                return true
            }
        })
    }

    /**
     * Registered in a property initializer, because registerForActivityResult must be called
     * before the fragment is created.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            // Every permission granted runs the pending save; a denial only tells the user.
            if (!results.containsValue(false)) pendingAction?.invoke()
            else context?.showToast(R.string.permission_denied)
        }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // With auto scroll on the video plays once, then the list moves to the next page.
            if (playbackState == Player.STATE_ENDED) {
                // This is reached only under REPEAT_MODE_OFF. REPEAT_MODE_ONE, which
                // updateRepeatMode sets when auto scroll is off, loops and never ends.
                context?.sendBroadcast(android.content.Intent("action_next_video"))
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // The thumbnail covers the player only when playback is stopped at position 0, that is
            // before the first frame. A pause mid-video keeps the current frame in view.
            binding?.ivThumb?.isVisible = !isPlaying && player?.currentPosition == 0L
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Setting the class loader lets the Bundle unparcel the app's Video class; the default
        // loader may fail to find it.
        args.classLoader = Video::class.java.classLoader
        // A page without "arg_video" fails here, so every creator of this fragment must pass one.
        video = args.getParcelable("arg_video")!!
        viewModel.setVideo(video)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<VideoItemBinding>(inflater, R.layout.fragment_video_item, container, false)
        this.binding = binding
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // A fresh player is built per view and is released in onDestroyView.
        player = ExoPlayer.Builder(requireContext()).build().also {
            it.addListener(playerListener)
            binding.player.player = it
        }
        updateRepeatMode()
        // The binding's field names don't tell what its views show (see fragment_video_item):
        // shareIcon and shareCount are the like button and count, avatar the comments button,
        // avatarImage the follow button, durationText the author's "@name", hashtagText the sound.
        binding.player.setOnTouchListener { _, event -> gestureDetector.value.onTouchEvent(event); true }
        binding.shareIcon.setOnClickListener(ViewItemClickListener(this))
        binding.shareCount.setOnClickListener { observeLoggedIn(viewModel.isLoggedIn(), LikeVideoClickHandler(this)) }
        binding.avatarImage.onSafeClick(FollowObserverClickHandler(this))
        binding.avatar.onSafeClick(CommentsClickHandler(this))
        view.findViewById<View>(R.id.iv_share).onSafeClick(ShareVideoClickHandler(this))
        view.findViewById<View>(R.id.iv_more).onSafeClick {
            findNavController().navigate(R.id.feedItemActionFragment, bundleOf("videoId" to video.id))
        }
        view.findViewById<View>(R.id.iv_vinyl).setOnClickListener(SoundDetailClickListener(this))
        binding.hashtagText.setOnClickListener(SoundDetailClickListener(this))
        binding.ivUserThumb.onSafeClick { openUserProfile(owner = video.user, referrer = null) }
        binding.durationText.onSafeClick { openUserProfile(owner = video.user, referrer = null) }
        binding.userName.setOnClickListener(VideoReloadClickListener(this))
        view.findViewById<View>(R.id.tv_load_retry).onSafeClick(ReloadVideoClickHandler(this))
        // The collector runs until the view is destroyed, when the view lifecycle scope cancels
        // it.
        viewLifecycleOwner.lifecycleScope.launch {
            VideoItemVideoCollector(viewModel.video, this@VideoItemFragment).collect()
        }
        // The action sheet (FeedItemActionHandler) leaves the action picked there on this screen's
        // entry; it arrives while the sheet is still the current entry, so it is taken off this one.
        val results = findNavController().currentBackStackEntry?.savedStateHandle
        // Observed with the view's owner, so a recreated view observes again and LiveData hands it
        // the latest value.
        results?.getLiveData<SelectedFeedAction>("arg_feed_item_action")
            ?.observe(viewLifecycleOwner) { onFeedItemAction(it, results) }
        // The comments sheet (CommentsFragment.onDismiss) leaves its video id and count there too.
        results?.getLiveData<Pair<Int, Long>>("key_comments_count")?.observe(viewLifecycleOwner) { (id, count) ->
            if (id == video.id) viewModel.mutableVideo.value = video.copy(commentsCount = count)
        }
    }

    /** Runs the action picked on this video's action sheet: report the video, or save it with the watermark. */
    private fun onFeedItemAction(selected: SelectedFeedAction?, results: SavedStateHandle) {
        // A null selection or another page's video returns here, since every page observes the
        // same key. The check also smart-casts selected to non-null.
        if (selected?.videoId != video.id) return
        // The key is removed before acting, so a redelivery to a recreated view does not run the
        // action twice.
        results.remove<SelectedFeedAction>("arg_feed_item_action")
        when (selected.action) {
            FeedItemAction.REPORT ->
                findNavController().navigate(R.id.reportReasonFragment, ReportReasonFragmentArgs(video.id, ReportType.VIDEO).toBundle())
            FeedItemAction.DOWNLOAD -> VideoDownloader(requireContext()).download(video, true, DownloadCopyFunction(this))
            FeedItemAction.CANCEL -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val filter = IntentFilter().apply {
            addAction("action_play_success")
            addAction("action_pause_success")
        }
        // Registered here and unregistered in onPause, so only the resumed page receives play,
        // pause and auto-scroll broadcasts.
        ContextCompat.registerReceiver(context, playbackReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
        ContextCompat.registerReceiver(context, autoScrollReceiver, IntentFilter("filter_auto_scroll"), ContextCompat.RECEIVER_EXPORTED)
        findNavController().addOnDestinationChangedListener(navListener)
        // A page the user paused by tap stays paused when the user returns to it.
        if (!pausedByTap) player?.play()
        viewModel.markViewed(video.id)
    }

    override fun onPause() {
        // Playback stops on every pause, so a covered or scrolled-away page falls silent.
        player?.pause()
        findNavController().removeOnDestinationChangedListener(navListener)
        requireContext().run {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. onPause always follows an onResume, which keeps the pairs matched.
            unregisterReceiver(playbackReceiver)
            unregisterReceiver(autoScrollReceiver)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        // Releasing frees the decoder. Nulling player makes late callbacks and helpers see no
        // player, and clearing isTracking lets the next view prepare again.
        player?.release()
        player = null
        isTracking = false
        binding = null
        super.onDestroyView()
    }

    /** Plays the video once when auto scroll is on (the end moves the list on), else loops it. */
    fun updateRepeatMode() {
        // REPEAT_MODE_ONE loops, so STATE_ENDED never fires; REPEAT_MODE_OFF lets the end send
        // action_next_video.
        player?.repeatMode =
            if (viewModel.userRepo.isAutoPlayEnabled()) Player.REPEAT_MODE_OFF else Player.REPEAT_MODE_ONE
    }

    /** Loads the video again and prepares the player anew, as after a failed load. */
    fun reloadVideos() {
        // Cleared before setVideo, so the coming video emission is handled as a first load again.
        isTracking = false
        viewModel.setVideo(video)
    }

    /** Opens the profile of [owner], or of the user a duet's "@handle" [referrer] names. */
    fun openUserProfile(owner: User?, referrer: String?) {
        // For example, " @some_user " is trimmed and loses the '@' to give "some_user", while "@"
        // alone gives an empty name.
        val userName = referrer?.trim()?.removePrefix("@")
        // With no owner and a blank name there is no profile to open, so nothing happens.
        if (owner == null && userName.isNullOrBlank()) return
        findNavController().navigate(
            R.id.profileFragment,
            bundleOf("user" to owner, "userName" to userName, "requestOrigin" to sourceScreenName)
        )
    }

    /** Hands the callback true when logged in; otherwise opens login first (see runWhenLoggedIn). */
    fun checkLoggedIn(isLoggedIn: Boolean, callback: (Boolean) -> Unit) =
        runWhenLoggedIn(isLoggedIn) { callback(true) }

    /**
     * Passes the action straight to runWhenLoggedIn, without the true argument that checkLoggedIn
     * adds.
     */
    fun observeLoggedIn(isLoggedIn: Boolean, action: () -> Unit) = runWhenLoggedIn(isLoggedIn, action)

    /** Tells the user where a saved video went, with a notification that opens it. */
    fun downloadVideo(uri: Uri) {
        // A detached fragment has no context, and then nothing is shown.
        val context = context ?: return
        context.showToast(R.string.video_saved)
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW).setDataAndType(uri, "video/mp4")
            .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Using video.id as the request code keeps one PendingIntent per video. Newer Android
        // targets require a mutability flag such as FLAG_IMMUTABLE.
        val pendingIntent = android.app.PendingIntent.getActivity(
            context, video.id, intent, android.app.PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, getString(R.string.download_channel_id))
            .setSmallIcon(R.drawable.ic_download)
            .setContentTitle(getString(R.string.video_saved))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // With notifications off, the toast is the only feedback. notify can still throw
        // SecurityException, which is logged. The same id makes a later save of this video replace
        // its notification.
        if (notificationManager.areNotificationsEnabled()) {
            try {
                notificationManager.notify(video.id, notification)
            } catch (e: SecurityException) {
                logger.e(e)
            }
        }
    }

    override fun onExpandStateChanged(expanded: Boolean) {
        binding?.textExpandedShadow?.isVisible = expanded
    }

    companion object {
        const val defaultValue = 0
    }
}

// The item layout's views under their layout ids (fragment_video_item), as the collector names
// them; the binding keeps them under other field names, and user_name in no field.
val VideoItemBinding.ivThumb get() = moreIcon
val VideoItemBinding.ivUserThumb get() = coverImage
/**
 * No binding field holds user_name, so this searches the view tree on every access.
 */
val VideoItemBinding.userName: android.widget.TextView get() = getRoot().findViewById(R.id.user_name)
val VideoItemBinding.tvDescription get() = description
val VideoItemBinding.textExpandedShadow get() = divider
