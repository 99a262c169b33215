/*
 * Passes each loaded ad unchanged to showAd on the VideoListFragment given at construction.
 */
package c6

import app.video.list.VideoListFragment
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Hands a native ad loaded for the feed's pager to the pager, which shows it as the next page.
 */
class NativeAdLoadedListener(private val fragment: VideoListFragment) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        fragment.showAd(ad)
    }
}
