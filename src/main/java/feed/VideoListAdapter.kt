package feed

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.sponsor.SponsorAdFragment
import app.fragment.injection.VideoItemFragment
import com.google.android.gms.ads.nativead.NativeAd
import tiktok.video.app.ui.video.list.VideoListEventListener
import tiktok.video.app.ui.video.model.Video

class VideoListAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val logger: timber.log.Timber.Tree = timber.log.Timber.Forest.also { it.tag("VideosAdapter") }

    private val diffCallback = VideoDiffCallback()
    /**
     * Created on first use, so the differ is only built after the adapter it reports to.
     */
    private val differLazy = lazy { AsyncListDiffer(this, diffCallback) }

    fun submitVideos(videos: List<Video>, onCommit: () -> Unit) {
        val videoListItems = mutableListOf<VideoListItem>().apply {
            addAll(videos.map(::VideoListItemVideo))
        }
        
        // Keep ads at the positions they already occupy when the list grows
        try {
            // Ads are carried over only when the new list is longer; otherwise every ad is
            // dropped.
            if (videos.size > currentItems.size) {
                currentItems
                    .filterIsInstance<AdListItem>()
                    .mapNotNull {
                        // An ad is inserted at its old index, shifting the videos after it. For
                        // example, current [v0, ad, v1] and four new videos give [v0, ad, v1, v2, v3].
                        val index = currentItems.indexOf(it)
                        if (index != -1) index to it else null
                    }
                    .forEach { (index, ad) -> videoListItems.add(index, ad) }
            }
        } catch (e: Exception) {
            // On failure the list is still submitted as built up to that point.
            logger.e(e)
        }
        
        // onCommit runs once the differ has applied the new list.
        differ.submitList(videoListItems, onCommit)
    }

    override fun getItemCount() = currentItems.size

    /**
     * ViewPager2 matches fragments to items by these ids, so containsItem must agree with
     * getItemId.
     */
    override fun getItemId(position: Int): Long {
        return currentItems[position].itemId
    }

    override fun containsItem(itemId: Long): Boolean {
        return currentItems.any { it.itemId == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val item = currentItems[position]

        return when (item) {
            is VideoListItemVideo -> {
                val video = item.video
                VideoItemFragment().apply {
                    arguments = androidx.core.os.bundleOf("arg_video" to video)
                }
            }
            is AdListItem -> {
                val ad = item.ad
                // The ad is passed through a shared static field rather than arguments, so the
                // most recent assignment wins.
                SponsorAdFragment.pendingAd = ad
                SponsorAdFragment()
            }
            else -> {
                error("Invalid item type for video adapter")
            }
        }
    }

    /** submitVideos under the name the following feed uses; nothing runs after the commit. */
    fun submitList(videos: List<Video>) = submitVideos(videos) {}

    /** The pager's items as last committed, videos and ads. */
    val items: List<VideoListItem>
        get() = currentItems

    /** A reset list replaces the current one outright, so no ad is carried over into it. */
    fun setVideos(data: VideoListEventListener.VideoList) {
        if (data.reset) differ.submitList(null)
        submitVideos(data.videos) {}
    }

    /** Puts a loaded ad into the list at the given page (clamped to the end). */
    fun insertAd(position: Int, ad: NativeAd) {
        val list = currentItems.toMutableList()
        list.add(position.coerceIn(0, list.size), AdListItem(ad))
        differ.submitList(list)
    }

    val differ: AsyncListDiffer<VideoListItem>
        get() = differLazy.value

    val currentItems: List<VideoListItem>
        get() = differ.currentList

    class VideoDiffCallback : DiffUtil.ItemCallback<VideoListItem>() {
        override fun areContentsTheSame(
            oldItem: VideoListItem,
            newItem: VideoListItem
        ): Boolean {
            // Videos match by video equality and ads by full item equality. A video and an ad
            // never match.
            return when {
                oldItem is VideoListItemVideo && newItem is VideoListItemVideo ->
                    oldItem.video == newItem.video
                oldItem is AdListItem && newItem is AdListItem ->
                    oldItem == newItem
                else -> false
            }
        }

        override fun areItemsTheSame(
            oldItem: VideoListItem,
            newItem: VideoListItem
        ): Boolean {
            // Matches on itemId alone, whatever the item type.
            return oldItem.itemId == newItem.itemId
        }
    }
}
