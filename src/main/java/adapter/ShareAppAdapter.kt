/*
 * Lists share targets in a RecyclerView and loads each app's icon and label at bind time through
 * the row context's PackageManager. An entry with no activityInfo gets a fixed icon and string in
 * place of anything loaded. A tap hands back the same ResolveInfo, so the caller decides how to
 * share it. DiffUtil keys rows by activity name and package name together.
 */
package adapter

import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintItemBinding
import tiktok.video.app.R

/**
 * The share sheet's apps: each row shows an app's icon and label and hands its ResolveInfo to
 * [onSelected]; an entry without an activity is "More", which opens the system chooser.
 */
class ShareAppAdapter(private val onSelected: (ResolveInfo) -> Unit) :
    ListAdapter<ResolveInfo, ShareAppAdapter.AppHolder>(Diff) {

    /** A row of layout item_share_video_app: the app's icon over its name. */
    class AppHolder(val binding: ConstraintItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AppHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_share_video_app, parent, false
        )
    )

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val item = getItem(position)
        val pm = holder.itemView.context.packageManager
        /**
         * The More entry has no activityInfo, so its icon and label come from resources rather
         * than from the package manager.
         */
        if (item.activityInfo == null) {
            holder.binding.imageView.setImageResource(R.drawable.ic_share_more)
            holder.binding.textView.setText(R.string.share_more)
        } else {
            holder.binding.imageView.setImageDrawable(item.loadIcon(pm))
            holder.binding.textView.text = item.loadLabel(pm)
        }
        holder.itemView.setOnClickListener { onSelected(item) }
    }

    private object Diff : DiffUtil.ItemCallback<ResolveInfo>() {
        /**
         * Two entries without activityInfo count as the same item, since both sides are null for
         * the name and the package name.
         */
        override fun areItemsTheSame(oldItem: ResolveInfo, newItem: ResolveInfo) =
            oldItem.activityInfo?.name == newItem.activityInfo?.name &&
                oldItem.activityInfo?.packageName == newItem.activityInfo?.packageName

        /**
         * Contents count as equal whenever the keys match, so a new icon or label for the same
         * activity does not rebind its row.
         */
        override fun areContentsTheSame(oldItem: ResolveInfo, newItem: ResolveInfo) =
            areItemsTheSame(oldItem, newItem)
    }
}
