/*
 * Shows one sound's detail screen. It plays the sound in a lazily built ExoPlayer and lists videos
 * in Latest and Popular tabs, routing each click to a handler object that receives this fragment.
 * onCreate seeds the shared view model from the navigation arguments and fetches details, or
 * leaves the screen when neither argument is given. Player state callbacks drive the play icon,
 * the time text and a single progress coroutine. The view binding lives only from onCreateView to
 * onDestroyView, and the header's motion state is carried across view recreation through
 * savedTransitionState.
 */
package tiktok.video.app.ui.sound

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ProgressBindingBase
import app.databinding.SoundDetailBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.ToastHelper.navOptions
import runnables.SoundUpdateTask
import app.sound.FabExtendingTransitionListener
import app.sound.FavouriteClickHandler
import app.sound.MentionSubmitHandler
import app.sound.PlayToggleClickHandler
import app.sound.ProgressUpdater
import app.sound.ReloadLatestTabAction
import app.sound.ReloadPopularTabAction
import app.sound.SelectLatestTabAction
import app.sound.SelectPopularTabAction
import app.sound.SoundDetailClickListener
import app.sound.SoundDetailDownloadClickListener
import app.sound.SoundDetailFragmentArgs
import app.sound.SoundDetailFragmentBase
import app.sound.SoundDetailMoreOptionsListener
import app.sound.SoundObserver
import app.sound.SoundThumbClickHandler
import app.sound.TabSelectHandler
import app.sound.VideoThumbActionListener
import app.download.UiUpdateTask
import tiktok.video.app.R
import tiktok.video.app.util.view.Tab
import common.bind

class SoundDetailFragment : SoundDetailFragmentBase(), Player.Listener {

    /**
     * Sent as "parentEntryId" in the bundle built by navigateToVideos.
     */
    private val parentEntryId: Int = R.id.navigation_sounds

    /**
     * Scoped to the navigation_sounds graph, so other destinations in that graph share this
     * instance and its savedStateHandle.
     */
    internal val viewModel: SoundViewModel by hiltNavGraphViewModels(R.id.navigation_sounds)
    private val args: SoundDetailFragmentArgs by navArgs()

    /**
     * Bound to the main looper, so tasks posted by scheduleSoundUpdate run on the UI thread.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * -1 means nothing is saved. onDestroyView stores motionLayout.currentState here, and
     * onViewCreated reapplies it.
     */
    private var savedTransitionState: Int = -1

    internal var player: ExoPlayer? = null
    /**
     * Invoked by permissionLauncher only after the permission request succeeds; while null, a
     * grant runs nothing.
     */
    internal var entryProvider: (() -> Unit)? = null
    internal var binding: SoundDetailBinding? = null

    private var progressJob: Job? = null
    /**
     * Both references are weak, so they do not keep the dialog or its binding alive;
     * showLoadingDialog replaces them on each call.
     */
    @JvmField var dialogRef: WeakReference<Dialog>? = null
    @JvmField var dialogBindingRef: WeakReference<ProgressBindingBase>? = null

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is started.
     */
    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allGranted = permissions.all { it.value }
            if (allGranted) {
                entryProvider?.invoke()
            }
        }

    /**
     * Builds the player at most once and registers this fragment as its listener, which is how
     * onPlayerStateChanged gets events; requireContext throws if the fragment is detached.
     */
    fun ensurePlayer() {
        if (player == null) {
            player = ExoPlayer.Builder(requireContext())
                .build()
                .also { it.addListener(this) }
        }
    }

    /**
     * UiUpdateTask runs on the next main-loop pass, and SoundUpdateTask runs one second later;
     * both hold this fragment.
     */
    fun scheduleSoundUpdate(id: String) {
        handler.post(UiUpdateTask(this, 1))
        handler.postDelayed(SoundUpdateTask(this, id, 1), 1000L)
    }

    /**
     * Pauses playback, then shows a dialog that neither the back key nor an outside touch can
     * close, so it stays until dismissed through dialogRef.
     */
    fun showLoadingDialog() {
        player?.pause()

        val progressBinding = ProgressBindingBase.inflate(requireActivity().layoutInflater)

        dialogBindingRef = WeakReference(progressBinding)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(progressBinding.getRoot())
            .create()
        dialogRef = WeakReference(dialog)

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        dialog.window?.apply {
            // A zero colour int gives a transparent window background, leaving only the progress
            // view and a half-strength dim behind it.
            setBackgroundDrawable(0.toDrawable())
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.5f)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            val binding = binding
            if (binding != null) {
                // Prefers the sound's own duration; otherwise it divides the player's duration by
                // 100, so 12000 gives "120", and with no player it shows 0.
                binding.timeText.text = (viewModel.soundFlow.value?.duration
                    ?: ((player?.duration ?: NO_VALUE.toLong()) / 100)).toString()

                if (playWhenReady) {
                    // While playing, this overwrites the text above with the sound's duration, or
                    // 0 when the sound is not loaded.
                    binding.timeText.text = (viewModel.soundFlow.value?.duration ?: NO_VALUE.toLong()).toString()

                    binding.ivPlay.setImageResource(R.drawable.ic_stop)

                    // Cancelling first keeps at most one ProgressUpdater running when the ready
                    // state is reported again.
                    progressJob?.cancel()
                    progressJob = lifecycleScope.launch { ProgressUpdater(this@SoundDetailFragment).run() }
                } else {
                    binding.ivPlay.setImageResource(R.drawable.ic_play)
                }
            }
        }

        if (playbackState == Player.STATE_ENDED) {
            // Safe calls because the player outlives the view, so the binding may already be null
            // here.
            binding?.ivPlay?.setImageResource(R.drawable.ic_play)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no id and no sound there is nothing to show, so it returns before any fetch.
        if (args.soundId == -1 && args.sound == null) {
            findNavController().navigateUp()
            return
        }

        // Either argument alone is enough; when both are given, the id is selected and the sound
        // is also seeded.
        if (args.soundId != -1) viewModel.setSelectedSoundId(args.soundId)
        args.sound?.let { viewModel.soundState.value = it }

        viewModel.fetchSoundDetails()

        viewModel.analyticsRepo.logScreenView("Sound Detail Screen", bundleOf())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SoundDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assumes onCreateView has just set the binding.
        val binding = binding!!
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Latest is listed first and is therefore the tab selected below; the two tabs differ in
        // their select, refresh and thumbnail handlers.
        val tabs = listOf(
            Tab(
                Tab.Type.Latest,
                items = viewModel.getVideosFor(Tab.Type.Latest),
                onSelectAction = SelectLatestTabAction(this),
                onRefreshAction = ReloadLatestTabAction(this),
                onThumbClick = VideoThumbActionListener(this)
            ),
            Tab(
                Tab.Type.Popular,
                items = viewModel.getVideosFor(Tab.Type.Popular),
                onSelectAction = SelectPopularTabAction(this),
                onRefreshAction = ReloadPopularTabAction(this),
                onThumbClick = SoundThumbClickHandler(this)
            )
        )

        binding.tvUsername.bind(MentionSubmitHandler(this))

        binding.videoList.setupViewpager(tabs)

        viewModel.selectTab(tabs.first().tabType)

        binding.videoList.setOnTabSelectedListener(TabSelectHandler(this))
        binding.ivPlay.bind(PlayToggleClickHandler(this))
        binding.ivFav.bind(FavouriteClickHandler(this))
        binding.ivBack.bind(SoundDetailClickListener(this))
        binding.ivMoreOption.bind(SoundDetailMoreOptionsListener(this, binding))
        binding.motionLayout.setTransitionListener(FabExtendingTransitionListener(binding))
        binding.btnCreate.bind(SoundDetailDownloadClickListener(this))

        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            SoundObserver(viewModel.soundFlow, this@SoundDetailFragment).observe()
        }

        // Restore the header's collapse state kept across view recreation
        if (savedTransitionState != -1) this.binding!!.motionLayout.transitionToState(savedTransitionState)
    }

    override fun onStart() {
        super.onStart()
        // The class simple name is the key, matching the saveState call in onStop, and the state
        // lives in the view model's savedStateHandle.
        binding!!.videoList.restoreState(
            SoundDetailFragment::class.simpleName.toString(),
            viewModel.savedStateHandle
        )
    }

    override fun onStop() {
        binding!!.videoList.saveState(
            SoundDetailFragment::class.simpleName.toString(),
            viewModel.savedStateHandle
        )
        super.onStop()
    }

    override fun onDestroyView() {
        // Read before the binding is cleared so the next view can return to the same header state.
        savedTransitionState = binding!!.motionLayout.currentState

        super.onDestroyView()

        binding = null
    }

    override fun onDestroy() {
        // Released here and not in onDestroyView, so playback survives view recreation; clearing
        // the field lets ensurePlayer build a new one.
        player?.release()
        player = null

        super.onDestroy()
    }

    override fun onPause() {
        player?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until ensurePlayer has built a player.
        player?.play()
    }

    fun navigateToVideos(id: Int) = navigateToVideos(this, id)

    companion object {
        const val NO_VALUE = 0

        // Opens the home destination with the start position and this screen's parent entry id as
        // bundle arguments.
        fun navigateToVideos(frag: SoundDetailFragment, id: Int) {
            val bundle = bundleOf(
                "startPosition" to id,
                "parentEntryId" to frag.parentEntryId
            )
            frag.findNavController()
                .navigate(R.id.navigation_home, bundle, navOptions(), null)
        }
    }
}
