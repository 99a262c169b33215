package app.video.list

import a8.k0_2
import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import tiktok.video.app.R
import tiktok.video.app.ui.video.model.Video
import y7.o_2

internal class CacheVideoTask(private val fragment: VideoListFragment, private val video: Video) {

    fun run() {
        try {
            val requestProperties = o_2(0)
            val userAgent = k0_2.G(fragment.I1(), fragment.b1(R.string.app_name))
            val cache = fragment.exoCache
            // Connect and read timeouts are 8000 ms each.
            val upstreamFactory = com.google.android.exoplayer2.upstream.d_2(
                userAgent
                , 8000
                , 8000
                , false
                , requestProperties
                , null
                , false
                , null
            )
            // Segments written to the cache are at most 5242880 bytes (5 MiB), using a 20480-byte
            // write buffer; cache read errors fall back to the network.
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

            fragment.pagePlayer = z7.f_2(
                dataSource,
                media,
                null,
                y5.l_2.c
            )

            // Any exception while preparing or starting the player is swallowed, leaving playback
            // and caching skipped for this video.
            fragment.pagePlayer?.a()
        } catch (exc: Exception) {
        }
    }

}
