/*
 * ExoPlayer load-error policy that keeps retrying failed loads every second without choosing a
 * fallback.
 */
package app.ui.feed

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

class FixedRetryPolicy : LoadErrorHandlingPolicy {
    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        // Int.MAX_VALUE as the minimum retry count means a load error is not surfaced while
        // retries continue.
        return Int.MAX_VALUE
    }

    override fun getFallbackSelectionFor(
        fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions,
        loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo
    ): LoadErrorHandlingPolicy.FallbackSelection? {
        return null
    }

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        return 1000L
    }

    override fun onLoadTaskConcluded(loadTaskId: Long) {}
}
