/*
 * Shows submitted ReportReason values as plain text rows, where the row's view is itself the
 * TextView, and calls back with the tapped reason. DiffUtil matches rows by reasonCode and rebinds
 * one when equals reports a change.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tiktok.video.app.R
import tiktok.video.app.ui.report.model.ReportReason

/**
 * The report reasons: one row (item_report_reason) a reason; a tap hands the reason to
 * [onReasonClick].
 */
class ReportReasonAdapter(
    private val onReasonClick: (ReportReason) -> Unit
) : ListAdapter<ReportReason, ReportReasonAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The cast requires item_report_reason to have a TextView as its root; any other root throws
     * ClassCastException here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_report_reason, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reason = getItem(position)
        holder.textView.text = reason.reason
        /**
         * The listener captures the reason from this bind, so a recycled row reports whatever it
         * was last bound to.
         */
        holder.textView.setOnClickListener { onReasonClick(reason) }
    }

    private object DiffCallback : DiffUtil.ItemCallback<ReportReason>() {
        /**
         * Reasons that share a reasonCode are treated as a single item.
         */
        override fun areItemsTheSame(oldItem: ReportReason, newItem: ReportReason) =
            oldItem.reasonCode == newItem.reasonCode

        override fun areContentsTheSame(oldItem: ReportReason, newItem: ReportReason) =
            oldItem == newItem
    }
}
