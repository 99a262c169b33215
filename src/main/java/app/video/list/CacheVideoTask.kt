/*
 * Writes one video's URL into the fragment's video cache: an HTTP source feeds a cache-backed data
 * source, and a CacheWriter kept on the fragment streams the video through it.
 */
package app.video.list

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.Util
import tiktok.video.app.R
import tiktok.video.app.ui.video.model.Video

internal class CacheVideoTask(private val fragment: VideoListFragment, private val video: Video) {

    fun run() {
        try {
            val requestProperties = HttpDataSource.RequestProperties()
            val userAgent = Util.getUserAgent(fragment.requireContext(), fragment.getString(R.string.app_name))
            val cache = fragment.videoCache
            // Upstream HTTP source with 8000 ms connect and read timeouts and cross-protocol
            // redirects disabled.
            val upstreamFactory = DefaultHttpDataSource(
                userAgent
                , 8000
                , 8000
                , false
                , requestProperties
            )
            // Cached bytes are read through FileDataSource, fetched bytes are stored through a
            // sink in fragments of at most 5242880 bytes, and after a cache error reads bypass the
            // cache.
            val dataSource = CacheDataSource(
                cache, upstreamFactory, FileDataSource(),
                CacheDataSink(
                    cache,
                    5242880L,
                    20480
                ),
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                null
            )
            val media = DataSpec(Uri.parse(video.url))

            fragment.pagePlayer = CacheWriter(
                dataSource,
                media,
                null,
                null
            )

            // cache() blocks until the resource is written or an error is thrown; any exception
            // from setup or caching is caught here, so run returns normally.
            fragment.pagePlayer?.cache()
        } catch (exc: Exception) {
        }
    }

}
