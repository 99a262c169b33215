/*
 * ExoPlayer's cache data source calls these hooks while it reads. Each hook writes a debug line
 * through the fragment's logger, reading the video id at call time.
 */
package app.fragment.injection

import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/** Logs, for the item's video, how much was read from the player cache and when it was bypassed. */
class CacheEventListener(private val fragment: VideoItemFragment) : CacheDataSource.EventListener {
    override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
        fragment.logger.d("video ${fragment.video.id}: $cachedBytesRead bytes from cache ($cacheSizeBytes cached)")
    }

    override fun onCacheIgnored(reason: Int) {
        fragment.logger.d("video ${fragment.video.id}: cache ignored, reason $reason")
    }
}
