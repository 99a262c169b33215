/*
 * Binds each non-null Video from the flow to a VideoItemFragment. While isTracking is false it
 * logs a VIDEO_OPENED event, builds a cached HLS or progressive media source, may cap HLS video
 * width by the user's quality setting, and prepares the fragment's player. Every emission also
 * reloads thumbnails, the duet referrer label and the description, with a MentionOrHashtagSpan on
 * each #tag or @mention.
 */
package app.fragment.injection

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import extensions.loadImage
import java.util.regex.Pattern
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import player.VideoLoadErrorHandlingPolicy
import tiktok.video.app.R
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.ui.video.model.VideoQuality
import extensions.onSafeClick

class VideoItemVideoCollector(
    private val flow: Flow<Video?>,
    private val fragment: VideoItemFragment
) {
    suspend fun collect() {
        // collectLatest cancels work for an older video when a newer one arrives; null videos are
        // skipped.
        flow.collectLatest {
            it?.let { video ->
                fragment.apply {
                    this.video = video

                    // isTracking is only set inside player?.apply, so with a null player this
                    // setup, event included, repeats on the next emission.
                    if (!isTracking) {
                        viewModel.trackEvent(
                            "VIDEO_OPENED",
                            bundleOf(
                                "video_id" to video.id,
                                "sound_id" to video.soundId
                            )
                        )

                        // Upstream network source, with a user agent derived from the app name.
                        val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
                            setUserAgent(
                                Util.getUserAgent(requireContext(), getString(R.string.app_name))
                            )
                        }
                        // HTTP reads pass through exoCache; FLAG_IGNORE_CACHE_ON_ERROR bypasses
                        // the cache after a cache error.
                        val cacheDataSourceFactory = CacheDataSource.Factory()
                            .setCache(exoCache)
                            .setUpstreamDataSourceFactory(dataSourceFactory)
                            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                            .setEventListener(CacheEventListener(fragment))
                        // hlsUrl decides both the factory and, below, the URI: set means HLS, null
                        // means url is read progressively with default extractors.
                        val mediaSourceFactory = when {
                            video.hlsUrl != null -> HlsMediaSource.Factory(cacheDataSourceFactory).setLoadErrorHandlingPolicy(VideoLoadErrorHandlingPolicy())
                            else -> {
                                ProgressiveMediaSource.Factory(
                                    cacheDataSourceFactory,
                                    DefaultExtractorsFactory()
                                ).setLoadErrorHandlingPolicy(VideoLoadErrorHandlingPolicy())
                            }
                        }
                        val mediaSource = mediaSourceFactory.createMediaSource(
                            MediaItem.fromUri(video.hlsUrl ?: video.url)
                        )
                        player?.apply {
                            // Cap the HLS video size at the selected quality
                            if ((video.hlsUrl ?: video.url).contains(".m3u8")) {
                                // Width is capped, height never: a quality with resolution 720
                                // gives setMaxVideoSize(720, MAX_VALUE), while AutoQuality leaves
                                // Int.MAX_VALUE, meaning no cap.
                                val quality = viewModel.userRepo.getVideoQuality().takeIf { it != VideoQuality.AutoQuality }?.resolution ?: Int.MAX_VALUE
                                logger.d(">>>>>> setting video size $quality")
                                trackSelectionParameters = trackSelectionParameters
                                    .buildUpon()
                                    .setMaxVideoSize(quality, Int.MAX_VALUE)
                                    .build()
                            }

                            // true resets playback to the source's default position; isTracking is
                            // set before prepare().
                            setMediaSource(mediaSource, true)
                            isTracking = true
                            prepare()
                        }
                    }
                }

                fragment.binding?.apply {
                    ivThumb.loadImage(video.thumbnail)
                    ivUserThumb.loadImage(video.user?.profilePic, true, fallBackRes = R.drawable.user_placeholder)

                    // mDes stays null unless a duet description contains "@", so video.description
                    // is used below.
                    var mDes: String? = null
                    // For a duet the description is expected to hold "@handle rest". The end index
                    // is the first space within desWithLabel, or its length when there is no
                    // space. With "@ann hi", referrer is "@ann" and mDes is "
                    // hi".
                    if (video.isDuet && video.description.contains("@")) {
                        // Split the @handle off a duet description
                        val desWithLabel = video.description.substring(video.description.indexOf("@"))
                        val labelEndIndex = desWithLabel.indexOfFirst { s -> s == ' ' }.takeIf { it >= 0 } ?: desWithLabel.length
                        // referrer is only assigned here, so non-duet videos show whatever
                        // referrer the fragment already holds.
                        fragment.referrer = desWithLabel.substring(0, labelEndIndex)
                        mDes = desWithLabel.substring(labelEndIndex)

                    }
                    userName.text = fragment.referrer

                    val description = SpannableStringBuilder(mDes ?: video.description)

                    // One # or @ plus one or more word characters: in "#fun @bo!" it matches
                    // "#fun" at 0–4 and "@bo" at 5–8, and the matcher reads the same text as the
                    // builder so offsets line up.
                    val wordPattern = Pattern.compile("([#@])\\w+")

                    val matcher = wordPattern.matcher(mDes ?: video.description)

                    while (matcher.find()) {
                        val spanText = matcher.group()
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted
                        // at its edges.
                        description.setSpan(
                            MentionOrHashtagSpan(fragment, spanText),
                            matcher.start(),
                            matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    description.apply {
                        fragment.binding!!.tvDescription.text = this
                        // A duet description that is only "@ann" leaves mDes empty, so the view is
                        // hidden.
                        fragment.binding!!.tvDescription.isVisible = !isBlank()
                    }

                    // The fragment listens to tvDescription's state; tapping textExpandedShadow
                    // expands it.
                    fragment.binding!!.tvDescription.setStateListener(fragment)
                    fragment.binding!!.textExpandedShadow.onSafeClick {
                        fragment.binding?.tvDescription?.expandText()
                    }

                }
            }
        }
    }
}
