/*
 * Shows a vertical pager of videos fed by a flow from the VideoListEventListener, which must be
 * set before the view is created. Each page selection does three things: it may request a native
 * ad, gated by the remote "ad_frequency" value and the showAd flag; it asks for a refresh near the
 * end of the list; and it starts a delayed prefetch of the next video into videoCache. A loaded ad
 * comes back through showAd(ad) and is inserted after the current page. The first emission of the
 * list may jump to the page given through setPageIndex.
 */
package app.video.list

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import b5.BooleanChecks
import c6.NativeAdLoadedListener
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.PriorityTaskManager.PriorityTooLowException
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import app.databinding.PagerViews
import feed.AdListItem
import feed.VideoListAdapter
import feed.VideoListItemVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import tiktok.video.app.R
import tiktok.video.app.ui.video.list.VideoListEventListener
import tiktok.video.app.ui.video.model.Video

class VideoListFragment : BaseFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView. Readers use safe calls, except
     * onViewCreated, which runs inside that window.
     */
    internal var binding: PagerViews? = null
    internal var adapter: VideoListAdapter? = null
    lateinit var videoCache: Cache
    internal var pagePlayer: CacheWriter? = null
    private var videoListener: VideoListEventListener? = null
    /**
     * Lets attachVideos jump to the saved page on the first emission only.
     */
    private val firstLoadFlag by lazy { AtomicBoolean(false) }
    private val loadingFlag by lazy { AtomicBoolean(false) }
    /**
     * Stays at -1 until setPageIndex is called. Any value not above DEFAULT_INDEX leaves the pager
     * on its first page.
     */
    private val pageIndex by lazy { AtomicInteger(-1) }
    private val shouldShowAds by lazy { AtomicBoolean(false) }

    /**
     * JvmName keeps the generated getter from clashing with the public getAnimator(). The
     * animation runs from 0 to -100 over one second with deceleration and restarts forever until
     * paused.
     */
    @get:JvmName("lazyAnimator") private val animator by lazy {
        ValueAnimator.ofFloat(0f, -100f).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    }

    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                val adInterval = firebaseRemoteConfig.getLong("ad_frequency")

                // The remote value is read on every selection. With 5, positions 1, 6, 11 and so
                // on match. A value of 0 turns the check off.
                if (adInterval != 0L && (position + 4) % adInterval == 0L) {

                    // true when the list already holds more ads than its videos allow for
                    val adsExceedQuota = adapter?.let { listAdapter ->
                        val adsCount = listAdapter.items.count { it is AdListItem }
                        // A list with no ads gives false, and a null adapter gives null.
                        if (adsCount != 0) {
                            val videosPerAd = FirebaseRemoteConfig.getInstance()
                                .getLong("ad_frequency").coerceAtLeast(1L)
                            (listAdapter.items.size - adsCount) / videosPerAd < adsCount
                        } else {
                            false
                        }
                    }

                    if (BooleanChecks.test(adsExceedQuota)) {
                        if (!shouldShowAds.get()) {
                            Timber.d("shouldShowAds false. not loading ads")
                        } else {
                            Timber.d("shouldShowAds true. loading ads")
                            // requireContext throws if the fragment is detached when the callback
                            // fires.
                            val ctx = requireContext()
                            val addUnitId = getString(R.string.request_ads_unit_id)
                            val builder = AdLoader.Builder(ctx, addUnitId)
                            // Loaded native ads go to NativeAdLoadedListener, and load failures go
                            // to AdLoadErrorListener.
                            builder.forNativeAd(NativeAdLoadedListener(this@VideoListFragment))
                            builder.withAdListener(AdLoadErrorListener(this@VideoListFragment))

                            // Video inside the ad starts with sound on.
                            val adOptions = NativeAdOptions.Builder().setVideoOptions(
                                VideoOptions.Builder().setStartMuted(false).build()
                            ).build()
                            builder.withNativeAdOptions(adOptions)
                            val adloader = builder.build()
                            val request = AdRequest.Builder().build()
                            adloader.loadAd(request)
                        }
                    }
                }

                // With 30 items, every selection at position 20 or beyond asks for a refresh
                // again. With no adapter the threshold is -10, so every position qualifies.
                val maxItem = ((adapter?.itemCount ?: 0) - 10)
                if (position >= maxItem) {
                    videoListener?.onRefresh()
                }

                // Stops any earlier cache writer before the next prefetch is queued.
                pagePlayer?.cancel()

                adapter?.apply {
                    // Only the page after the selected one is prefetched, and only when it is a
                    // video with a non-blank URL. Ads and the end of the list are skipped.
                    val item = items.getOrNull(position + 1)
                    val video = (item as? VideoListItemVideo)?.video
                    if (video != null && !video.url.isBlank()) cacheVideo(video)
                }
            }
        }

    init {
        // A Timber tag applies only to the next log call on the same thread.
        Timber.tag("VideoListFragment")
    }

    val currentPage: Int
        get() = binding?.pager?.currentItem ?: DEFAULT_INDEX

    /** Whether the swipe tutorial is still to be shown, set by the hosting tab before it loads. */
    val commentPending by lazy { AtomicBoolean(false) }

    /** Whether ads may be loaded into this list, set by the hosting tab. */
    val showAd: AtomicBoolean
        get() = shouldShowAds

    fun getAnimator(): ValueAnimator = animator
    fun setPageIndex(_pageIndex: Int) = pageIndex.set(_pageIndex)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_videos, container, false)
        binding = PagerViews.bind(view)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = VideoListAdapter(this)

        binding!!.apply {
            pager.adapter = adapter
            pager.registerOnPageChangeCallback(pageChangeListener)
        }

        // If no listener is set by now, the list is never collected for this view. Collecting in
        // the view lifecycle scope ends when the view is destroyed.
        videoListener?.getVideosList()?.let { videos ->
            viewLifecycleOwner.lifecycleScope.launch {
                videos.collect { data -> attachVideos(data) }
            }
        }
    }

    fun setVideoListener(listener: VideoListEventListener) {
        videoListener = listener
    }

    private suspend fun attachVideos(data: VideoListEventListener.VideoList) {
        adapter?.setVideos(data)

        // compareAndSet flips the flag once, so later emissions never move the pager. Passing
        // false jumps without smooth scrolling.
        if (firstLoadFlag.compareAndSet(false, true) && pageIndex.get() > DEFAULT_INDEX) {
            binding?.pager?.setCurrentItem(pageIndex.get(), false)
        }
        loadingFlag.set(false)
    }

    private fun cacheVideo(video: Video) =
        lifecycleScope.launch(Dispatchers.Default) {
            val url = video.url

            // Cancellation during this pause happens before any writer exists, so nothing is
            // fetched.
            delay(2000)
            val cacheWriter = CacheWriter(
                CacheDataSource(videoCache!!, DefaultHttpDataSource.Factory().createDataSource()),
                DataSpec(Uri.parse(url)), null, null
            )

            try {
                // cache() blocks this thread until the URL is fully written into videoCache or an
                // error is thrown.
                cacheWriter.cache()
            } catch (e: IOException) {
                // Priority and interrupt errors mean the prefetch was preempted or canceled and
                // are dropped; other IO errors are logged.
                if (e !is PriorityTooLowException &&
                    e !is InterruptedIOException
                ) Timber.w(e, "video prefetch failed")
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the current value. onResume resumes only a paused animator and never
        // starts a stopped one.
        if (animator.isRunning) animator.pause()
    }

    override fun onResume() {
        super.onResume()
        if (animator.isPaused) animator.resume()
    }

    /** Shows a loaded native ad as the page after the current one. */
    fun showAd(ad: NativeAd) {
        // With the pager on page 3, the ad is inserted at index 4, the next page.
        adapter?.insertAd(currentPage + 1, ad)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
