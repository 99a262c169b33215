/*
 * Shows one list of sounds (trending, favorite or local), chosen by a serialized argument, using a
 * view model shared with the parent fragment. onCreate resolves the list type and asks for
 * loading, and onViewCreated collects the matching flow into the progress, error and empty views
 * and the adapter. Adapter callbacks preview a sound on one lazily created ExoPlayer, select a
 * sound (directly when local, after a download otherwise) or toggle a like. The currentSound field
 * links preview to the player listener: state changes and onPause call setSoundFavorite on it and
 * clear it.
 */
package app.sound

import actions.SoundActionRunnable
import app.sound.adapter.SoundListAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.bindingadapters.BindingAdapters
import app.databinding.FragmentSoundListBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import downloader.FileDownloader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.sound.SoundListType
import tiktok.video.app.ui.sound.SoundListViewModel
import tiktok.video.app.ui.sound.model.Sound
import java.io.File

class SoundListFragment : SoundTabFragmentBase(), Player.Listener, SoundListAdapter.SoundActionListener {

    var listType: SoundListType? = null
    //region [ViewBinding]
    internal var binding: FragmentSoundListBinding? = null
    /**
     * Scoped to the parent fragment, so sibling list fragments share one view model, and this
     * throws if the fragment has no parent.
     */
    val viewModel by viewModels<SoundListViewModel>(ownerProducer = { requireParentFragment() })
    val adapter: SoundListAdapter by lazy {
        SoundListAdapter(this)
    }
    //endregion

    //region [Private Variables]
    private var currentSound: Sound? = null
    private var player: ExoPlayer? = null
    //endregion

    companion object {
        const val INITIAL_INDEX = 0

        fun newInstance(listType: SoundListType) = SoundListFragment().apply {
            arguments = bundleOf(
                "arg_sound_list_type" to listType,
            )
        }
    }

    /**
     * Throws when the type is missing or the stored value is not a SoundListType, because the safe
     * cast in onCreate then leaves null.
     */
    private val requireListType: SoundListType
        get() = checkNotNull(listType) { "Missing argument of type SoundListType" }

    private val requireViewModel: SoundListViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is read before the arguments, so a restored fragment keeps the type it
        // saved.
        val serializable = savedInstanceState?.getSerializable("arg_sound_list_type")
            ?: arguments?.getSerializable("arg_sound_list_type")
        listType = serializable as? SoundListType
        Timber.d(">>>>> SoundListViewModel: $requireViewModel")
        requireViewModel.loadSounds(requireListType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSoundListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            errorView.setRetryMessage(getString(R.string.retry))
            errorView.setRetryListener(SoundTabClickListener(this@SoundListFragment, 0))
            this.rvSounds.apply {
                adapter = this@SoundListFragment.adapter
                addOnScrollListener(LoadMoreScrollListener(this@SoundListFragment))
                BindingAdapters.setupRecyclerView(this)
            }
        }
        // Covers every list type, so each fragment reads only its own flow.
        val flow = when (requireListType) {
            SoundListType.TRENDING -> requireViewModel.trendingFlow
            SoundListType.FAVORITE -> requireViewModel.favoriteFlow
            SoundListType.LOCAL -> requireViewModel.localFlow
        }
        // The view lifecycle scope stops collection once the view is gone, and collectLatest drops
        // an unfinished update when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            flow.collectLatest { resource ->
                binding?.progressBar?.isVisible = resource.status == Status.LOADING
                binding?.errorView?.isVisible = resource.status == Status.ERROR
                // Loading and error states leave the previous list in the adapter; only success
                // replaces it.
                if (resource.status == Status.SUCCESS) {
                    binding?.emptyView?.isVisible = resource.data.orEmpty().isEmpty()
                    adapter.submitList(resource.data.orEmpty(), null)
                }
            }
        }
    }

    override fun onPreviewSound(sound: Sound) {
        // If the clicked sound is already playing, stop it
        if (currentSound?.id == sound.id) {
            player?.stop()
            currentSound = null
        } else {
            // The sound being replaced is marked false before the new one starts.
            currentSound?.let { previous ->
                requireViewModel.setSoundFavorite(previous, false, requireListType)
            }
            // One player is reused for every preview, so the fragment is added as its listener
            // only once.
            if (player == null) {
                // Create new player only if needed
                player = ExoPlayer.Builder(requireContext())
                    .build()
                    .apply {
                        addListener(this@SoundListFragment)
                    }
            }

            // Start new playback
            player?.apply {
                setMediaItem(MediaItem.fromUri(sound.url))
                prepare()
                playWhenReady = true
            }
            currentSound = sound
        }
    }

    override fun onSelectSound(sound: Sound) {
        if (requireListType == SoundListType.LOCAL) {
            // Local sounds are already on the device
            Handler(Looper.getMainLooper()).post(SoundActionRunnable(this, sound, 4))
        } else {
            // Start download
            binding?.progressBar?.isVisible = true
            // One file per sound id; with resumable off and overwrite on, selecting the same sound
            // again downloads it fresh over the old file.
            val fileName = "sound_${sound.id}.aac"
            val outputFile = File(requireContext().filesDir, fileName)
            val url = sound.url
            val onDownloaded = SoundDownloadCallback(this, sound, outputFile)
            // The options are set after into() but before start(), which is when the request
            // begins.
            val request = FileDownloader.with(requireContext().applicationContext).load(url)
            request.into(outputFile)
            val options = request.options
            options.resumable = false
            options.overwrite = true
            request.start(SoundDownloadListener(onDownloaded))
        }
    }

    override fun onFavoriteToggle(sound: Sound) {
        requireViewModel.toggleLike(sound)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Events arriving after currentSound was cleared, for example after onPause, are ignored.
        val sound = currentSound ?: return
        when (playbackState) {
            Player.STATE_IDLE -> {
                // When the player has stopped
                currentSound = null
                requireViewModel.setSoundFavorite(sound, false, requireListType)
            }
            Player.STATE_BUFFERING -> {
                // Get the current list of sounds
                val currentList = when (requireListType) {
                    SoundListType.TRENDING -> requireViewModel.trendingMutable.value
                    SoundListType.FAVORITE -> requireViewModel.favoriteMutable.value
                    SoundListType.LOCAL -> requireViewModel.localMutable.value
                }.data ?: return

                // Find the sound and keep its current like status
                val index = currentList.indexOfFirst { it.id == sound.id }
                if (index != -1) {
                    val updatedList = currentList.toMutableList()
                    // The entry becomes the playing sound but keeps the list's like flag; if the
                    // list says liked while the stored sound says not, the new entry stays liked.
                    updatedList[index] = sound.copy(isLiked = currentList[index].isLiked)
                    
                    // Publish the updated list
                    when (requireListType) {
                        SoundListType.TRENDING -> requireViewModel.trendingMutable
                        SoundListType.FAVORITE -> requireViewModel.favoriteMutable
                        SoundListType.LOCAL -> requireViewModel.localMutable
                    }.value = Resource.success(updatedList)
                }
            }
            Player.STATE_READY -> {
                // When the sound is ready to play
                requireViewModel.setSoundFavorite(sound, true, requireListType)
            }
            // Ending playback clears the sound so the next preview starts from a clean state.
            Player.STATE_ENDED -> {
                // When the sound has finished playing
                currentSound = null
                requireViewModel.setSoundFavorite(sound, false, requireListType)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key onCreate reads first, so the type survives recreation.
        outState.putSerializable("arg_sound_list_type", requireListType)
    }

    override fun onDestroy() {
        // Released with the fragment, not its view, so the player outlives view recreation.
        player?.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later flow emissions use null-safe access, so clearing the binding here stops them from
        // touching the old view.
        binding = null
    }

    override fun onPause() {
        // Pausing marks the current sound false and clears it, so the next preview of that sound
        // plays instead of stopping.
        player?.pause()
        // When the sound is paused or stopped
        currentSound?.let { sound ->
            requireViewModel.setSoundFavorite(sound, false, requireListType)
        }
        currentSound = null
        super.onPause()
    }
}
