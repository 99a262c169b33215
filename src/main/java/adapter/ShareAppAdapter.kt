package adapter

import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tiktok.video.app.R

/**
 * The share sheet's apps: each row shows an app's icon and label and hands its ResolveInfo to
 * [onSelected]; an entry without an activity is "More", which opens the system chooser.
 */
class ShareAppAdapter(private val onSelected: (ResolveInfo) -> Unit) :
    ListAdapter<ResolveInfo, ShareAppAdapter.AppHolder>(Diff) {

    class AppHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_share_app)
        val label: TextView = view.findViewById(R.id.tv_share_app)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AppHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_share_app, parent, false)
    )

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val item = getItem(position)
        val pm = holder.itemView.context.packageManager
        if (item.activityInfo == null) {
            holder.icon.setImageResource(R.drawable.ic_share_more)
            holder.label.setText(R.string.share_more)
        } else {
            holder.icon.setImageDrawable(item.loadIcon(pm))
            holder.label.text = item.loadLabel(pm)
        }
        holder.itemView.setOnClickListener { onSelected(item) }
    }

    private object Diff : DiffUtil.ItemCallback<ResolveInfo>() {
        override fun areItemsTheSame(oldItem: ResolveInfo, newItem: ResolveInfo) =
            oldItem.activityInfo?.name == newItem.activityInfo?.name &&
                oldItem.activityInfo?.packageName == newItem.activityInfo?.packageName

        override fun areContentsTheSame(oldItem: ResolveInfo, newItem: ResolveInfo) =
            areItemsTheSame(oldItem, newItem)
    }
}
