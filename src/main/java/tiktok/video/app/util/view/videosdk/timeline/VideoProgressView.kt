package tiktok.video.app.util.view.videosdk.timeline

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import display.DisplayUtils

/**
 * A timeline's strip of thumbnails, one 52 dp square a second, scrolled sideways with half the view
 * free on each side so the first and last second can reach the centre indicator.
 */
class VideoProgressView(context: Context) : FrameLayout(context) {
    private val thumbnails = mutableListOf<Bitmap>()
    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        clipToPadding = false
        adapter = ThumbnailAdapter()
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(52)))
    }

    fun setViewWidth(width: Int) {
        recyclerView.setPadding(width / 2, 0, width / 2, 0)
    }

    @Suppress("NotifyDataSetChanged")
    fun setThumbnailData(data: List<Bitmap>) {
        thumbnails.clear()
        thumbnails.addAll(data)
        recyclerView.adapter?.notifyDataSetChanged()
    }

    fun getRecyclerView(): RecyclerView = recyclerView

    /** The view the marks and handles are added to, over the strip. */
    fun getParentView(): ViewGroup = this

    private inner class ThumbnailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = DisplayUtils.dpToPx(52)
            val view = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).setImageBitmap(thumbnails[position])
        }

        override fun getItemCount() = thumbnails.size
    }
}
