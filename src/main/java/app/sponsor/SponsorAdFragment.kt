/*
 * Shows a Google Mobile Ads native ad taken from the static pendingAd slot. onCreateView inflates
 * the binding, then onViewCreated copies the ad's assets into the layout, registers each asset
 * view with the NativeAdView and finally binds the ad. Video ads start paused with sound on. When
 * a video ends, it either replays or broadcasts a next-video action, and playback follows the
 * fragment's pause and resume. onDestroyView drops the binding, and onDestroy destroys the pending
 * ad and empties the slot, so pendingAd must be set before the view is created.
 */
package app.sponsor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import images.loadImage as images
import app.databinding.NativeAdBinding
import app.logging.AppLogger
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import tiktok.video.app.ui.ads.SponsorAdMobViewModel

class SponsorAdFragment : SponsorAdBaseFragment() {
    companion object {
        /**
         * Static slot shared by all instances; onDestroy of any instance destroys the ad held here
         * and clears it.
         */
        var pendingAd: NativeAd? = null
    }
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!.
     */
    private var binding: NativeAdBinding? = null
    private val viewModel: SponsorAdMobViewModel by viewModels()
    /**
     * Media content of the bound ad, kept so onPause and onResume can reach its video controller;
     * it stays null when the ad has no media.
     */
    private var nativeAd: MediaContent? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // With no pending ad nothing is bound, and the view stays as inflated.
        pendingAd?.run ad@{
            binding!!.run {
                mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                val context: MediaContent? = mediaContent
                if (context != null) {
                    nativeAd = context
                    // The video is paused and its callbacks are registered before the media is
                    // attached to the view, so playback waits for onResume.
                    if (context.hasVideoContent()) {
                        context.videoController.pause()
                        context.videoController.setVideoLifecycleCallbacks(object :
                            VideoController.VideoLifecycleCallbacks() {
                            override fun onVideoEnd() {
                                super.onVideoEnd()
                                // When the view model's media controller reports the last video, a
                                // next-video broadcast is sent; otherwise the same ad video plays
                                // again.
                                if (viewModel.mediaController.isLastVideo())
                                    this@SponsorAdFragment.context?.sendBroadcast(Intent("action_next_video"))
                                else
                                    context.videoController.play()
                                AppLogger.broadcast.log("Video Ended")
                            }

                            override fun onVideoMute(isMuted: Boolean) {
                                super.onVideoMute(isMuted)
                                AppLogger.broadcast.log("Video Muted")
                            }

                            override fun onVideoPause() {
                                super.onVideoPause()
                            }

                            override fun onVideoPlay() {
                                super.onVideoPlay()
                                AppLogger.broadcast.log("Video Played")
                            }

                            override fun onVideoStart() {
                                super.onVideoStart()
                                AppLogger.broadcast.log("Video Started")
                            }
                        })

                    }
                    mediaView.setMediaContent(context)
                    // After the media is attached, sound is turned on and playback is paused
                    // again, which leaves starting playback to onResume.
                    if (context.hasVideoContent()) {
                        context.videoController.mute(false)
                        context.videoController.pause()
                    }
                }
                nativeAdView.setMediaView(mediaView)
                // When the headline or body is null, that view keeps its layout text but is still
                // registered with the ad view.
                headline?.let { headlineText.text = it }
                nativeAdView.setHeadlineView(headlineText)
                body?.let { bodyText.text = it }
                nativeAdView.setBodyView(bodyText)
                icon?.run {
                    // The icon is loaded from its URI through the images helper; a null URI is
                    // passed on as null.
                    adIconImageView.images(uri?.toString(), scaleType = ImageView.ScaleType.FIT_CENTER)
                }
                // A missing or empty price, store, advertiser or call-to-action hides its view,
                // and nothing here makes that view visible again.
                if (price.isNullOrEmpty()) {
                    adPriceTextview.visibility = View.GONE
                } else {
                    adPriceTextview.text = price
                }
                nativeAdView.setPriceView(adPriceTextview)
                if (store.isNullOrEmpty()) {
                    adStoreTextview.visibility = View.GONE
                } else {
                    adStoreTextview.text = store
                }
                nativeAdView.setStoreView(adStoreTextview)
                nativeAdView.setIconView(adIconImageView)
                if (advertiser.isNullOrEmpty()) {
                    adSponsoredTextview.visibility = View.GONE
                } else {
                    adSponsoredTextview.text = advertiser
                }
                nativeAdView.setAdvertiserView(adSponsoredTextview)
                // The star rating is converted from Double to Float; with no rating the bar is
                // hidden.
                starRating?.let { adRatingBar.rating = it.toFloat() } ?: run {
                    adRatingBar.visibility = View.GONE
                }
                nativeAdView.setStarRatingView(adRatingBar)
                if (callToAction.isNullOrEmpty()) {
                    callToActionButton.visibility = View.GONE
                } else {
                    callToActionButton.text = callToAction
                }
                nativeAdView.setCallToActionView(callToActionButton)
                // The ad is bound last, after every asset view has been registered.
                nativeAdView.setNativeAd(this@ad)
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = NativeAdBinding.inflate(layoutInflater, viewGroup, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the ad here rather than in onDestroyView lets it be rebound if the view is
        // recreated while the fragment lives.
        pendingAd?.run {
            destroy()
        }
        pendingAd = null
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Exceptions from the video controller are swallowed, so a failure to pause does not
        // propagate out of onPause.
        try {
            nativeAd?.run {
                if (hasVideoContent()) nativeAd?.run {
                    videoController?.pause()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Resumes playback for video ads; this is also what first starts a video that onViewCreated
     * left paused.
     */
    override fun onResume() {
        super.onResume()
        try {
            nativeAd?.run {
                if (hasVideoContent()) nativeAd?.run {
                    videoController?.play()
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
