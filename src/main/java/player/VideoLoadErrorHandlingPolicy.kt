/*
 * Only the retry delay changes; everything else is inherited from ExoPlayer's default policy.
 */
package player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * Load error policy of the feed's video sources: a video the server answers with an HTTP error
 * (gone, forbidden) fails at once instead of being retried; other errors keep the default retries.
 */
class VideoLoadErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy() {
    /**
     * C.TIME_UNSET as the delay tells the loader the error is fatal. The check covers any response
     * code the HTTP data source rejected.
     */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long =
        if (loadErrorInfo.exception is HttpDataSource.InvalidResponseCodeException) C.TIME_UNSET
        else super.getRetryDelayMsFor(loadErrorInfo)
}
