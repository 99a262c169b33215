/*
 * Shows the trending video feed by hosting a VideoListFragment as a child and feeding it lists
 * from VideoViewModel through getVideosList. Pull-to-refresh reloads the first page. A one-off
 * silent refresh runs 45 seconds after creation unless a pause cancels it first. Two broadcast
 * receivers, registered in onCreate and unregistered in onDestroy, advance to the next video or
 * refresh the feed. A location agreement dialog leads to a permission request, and its result,
 * granted or not, starts a last-known-location lookup that is passed to the view model.
 */
package app.fragment.injection

import android.Manifest
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.databinding.AbstractVideoBinding
import app.databinding.CheckItemBinding
import app.extensions.onClicked
import app.video.list.VideoListFragment
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import tiktok.video.app.R
import tiktok.video.app.ui.video.VideoViewModel
import tiktok.video.app.ui.video.list.VideoListEventListener
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

@AndroidEntryPoint
class TrendingVideosFragment : PlayerBaseFragment(), VideoListEventListener {

    /**
     * Timber.tag applies only to the next log call made on this thread, not to every log from this
     * fragment.
     */
    init {
        Timber.tag("TrendingVideosFragment")
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: AbstractVideoBinding? = null

    /**
     * Lazy single instances, so onDestroy unregisters the same objects that onCreate registered.
     */
    private val nextVideoReceiver by lazy { NextVideoReceiver(this) }
    private val refreshFeedReceiver by lazy { RefreshFeedReceiver(this) }

    val viewModel: VideoViewModel by viewModels()
    /**
     * While true, every save in the video repository re-emits the stored trending list; the first
     * list that getVideosList emits resets it to false and carries true as its flag.
     */
    internal val pendingFirstLoad by lazy { AtomicBoolean(false) }
    /**
     * Public because NextVideoReceiver reads this child's pager to advance it.
     */
    val videoStateHolder by lazy { VideoListFragment() }
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val refreshRunnable by lazy {
        Runnable {
            viewModel.refreshVideos(showLoader = false)
        }
    }
    /**
     * Registered when the fragment is constructed, as the activity result API requires. The
     * callback runs checkLocationSettings whatever the grant result, and that method's try block
     * absorbs a failed lookup.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            checkLocationSettings()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AbstractVideoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Wires the data binding variables, installs the list child and gives it the comment and ad
     * flags plus this fragment as its event listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            viewModel = this@TrendingVideosFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            this@TrendingVideosFragment.childFragmentManager.commit {
                replace(R.id.fragment_container_view, videoStateHolder)
            }
            // commentPending is true when the user has not yet posted a comment.
            videoStateHolder.commentPending.set(
                !this@TrendingVideosFragment.viewModel.userRepository.hasPostedComment()
            )
            // The "show_ad" remote config value is read once per view creation.
            videoStateHolder.showAd.set(Firebase.remoteConfig.getBoolean("show_ad"))
            videoStateHolder.setVideoListener(this@TrendingVideosFragment)
            // A pull loads the first page again (onRefresh is the pager's next page); the loader
            // takes the place of the pull's spinner.
            swipeList.setOnRefreshListener {
                swipeList.isRefreshing = false
                this@TrendingVideosFragment.viewModel.loadNextTrendingPage(true)
            }
        }

    }

    /**
     * A VideoListEventListener callback; it reloads without the full-screen loader.
     */
    override fun onRefresh() {
        viewModel.refreshVideos(showLoader = false)
    }

    /**
     * Only runs while the fragment is attached, not removing and has no saved state. The last
     * known location may be null when none is cached. The try block only catches what the call
     * throws synchronously, such as a missing-permission error. No failure listener is attached.
     */
    fun checkLocationSettings() {
        if (!isStateSaved && !isDetached && !isRemoving && context != null){
            val context = requireContext()
            val client = LocationServices.getFusedLocationProviderClient(context)
            try {
                client.lastLocation
                    .addOnSuccessListener { location ->
                        viewModel.updateLocation(location)
                    }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }

    }

    /**
     * Skipped when state is saved, the fragment is detached, or there is no context or view
     * binding. The local binding inflated below shadows the view binding field.
     */
    fun showAgreementDialog(isLoggedIn: Boolean) {
        if (!isStateSaved && !isDetached && context != null && binding != null) {
            try {
                val binding = CheckItemBinding.inflate(LayoutInflater.from(requireContext()))
                val dialog = MaterialAlertDialogBuilder(requireContext())
                    .setView(binding.root)
                    .create()
                binding.btnYes.onClicked = {
                    dialog.dismiss()
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
                // For logged-in users, ticking "never ask again" disables Yes and greys it out, so
                // No becomes the only way out.
                if (isLoggedIn) {
                    binding.cbNeverAskAgain.setOnCheckedChangeListener { _, isChecked ->
                        binding.btnYes.isEnabled = !isChecked
                        binding.btnYes.setTextColor(if (isChecked) Color.parseColor("#555555") else Color.WHITE)

                    }

                }
                binding.cbNeverAskAgain.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
                binding.btnNo.text = if (isLoggedIn) getString(R.string.remind_later) else getString(R.string.not_now)
                // No with the box ticked resets the agreement manager before closing.
                binding.btnNo.onClicked = {
                    if (binding.cbNeverAskAgain.isChecked){
                        viewModel.agreementManager.reset()
                    }
                    dialog.dismiss()

                }
                // Acts only if the dialog's layout contains a view with the design_bottom_sheet
                // id, which it then forces hidden.
                dialog.setOnShowListener {
                    dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                        val behavior = BottomSheetBehavior.from(it)
                        behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
                dialog.setOnDismissListener {
                    if (dialog.isShowing) {
                        dialog.hide()
                    }
                }
                // The dialog cannot be closed by Back or by tapping outside; it closes only
                // through Yes or No.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                // A transparent window background leaves only the inflated layout visible, over a
                // 50 percent dim of the screen behind it.
                dialog.window?.run {
                    run {
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        setDimAmount(0.5F)
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }


    }

    /**
     * Example: with pendingFirstLoad set and a stored list of 10 videos, the next repository save
     * emits that list with the flag true. The flag then resets, and later saves are filtered out
     * until it is set again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getVideosList(): Flow<VideoListEventListener.VideoList> =
        // A refresh empties the list, and a first page equal to the stored one leaves the state
        // flow silent, so while that first load is pending each save tells the stored list again.
        merge(
            viewModel.trendingVideosFlow,
            viewModel.videoRepository.observeVideoDataList().filter { pendingFirstLoad.get() }
                .map { viewModel.trendingVideosFlow.value },
        ).mapLatest { videos ->
            VideoListEventListener.VideoList(
                videos,
                pendingFirstLoad.getAndSet(false)
            )
        }

    /**
     * Receivers are registered here rather than with the view, so they stay active for the whole
     * fragment lifetime. The delayed refresh is posted once, 45000 ms after creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireContext().run {
            registerReceiver(nextVideoReceiver, IntentFilter("action_next_video"))
            registerReceiver(refreshFeedReceiver, IntentFilter("action_refresh_feed"))
            handler.postDelayed(
                refreshRunnable,
                45000L
            )
        }
    }

    /**
     * This must mirror onCreate: unregistering a receiver that was never registered throws.
     */
    override fun onDestroy() = requireContext().run {
        unregisterReceiver(nextVideoReceiver)
        unregisterReceiver(refreshFeedReceiver)
        super.onDestroy()
    }

    /**
     * Dropping the binding stops the fragment from holding the destroyed view hierarchy.
     */
    override fun onDestroyView() = super.onDestroyView().also {
        binding = null
    }

    /**
     * Cancels the delayed refresh if it has not run yet.
     */
    override fun onPause() {
        handler.removeCallbacks(refreshRunnable)
        super.onPause()
    }

    override fun onResume() {
        // The screen event is logged on every resume, including returns from the background.
        viewModel.logEvent("For You Video Screen")
        super.onResume()
    }

    companion object {
        /** The value the dialog listeners beside this fragment read; 0, the first page. */
        const val DEFAULT_POSITION = 0
    }
}
