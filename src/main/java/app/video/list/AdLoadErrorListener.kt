package app.video.list

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import qm.AppLogger

/**
 * The fragment argument is not kept; this listener only logs.
 */
class AdLoadErrorListener(fragment: VideoListFragment) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // The logger tag is switched to "Ads" before logging load failures.
        AppLogger.setTag("Ads")
        AppLogger.e(adError.message)
    }
}
