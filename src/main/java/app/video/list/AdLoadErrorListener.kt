/*
 * Logs the message of each failed ad load through Timber, setting the "Ads" tag just before.
 */
package app.video.list

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

class AdLoadErrorListener(fragment: VideoListFragment) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.tag("Ads")
        Timber.e(adError.message)
    }
}
