package tiktok.video.app.ui.userbadge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.BadgeBinding
import app.ui.feed.BindingListAdapter
import tiktok.video.app.ui.userbadge.model.Badge

/** The badges to apply for, one row each; a tap on a row reports its badge. */
class UserBadgeAdapter : BindingListAdapter<Badge, ViewDataBinding>() {

    var onBadgeClick: ((Badge) -> Unit)? = null

    override fun areItemsTheSame(oldItem: Badge, newItem: Badge): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Badge, newItem: Badge): Boolean = oldItem == newItem

    override fun bindItem(binding: ViewDataBinding, item: Badge, position: Int) {
        (binding as BadgeBinding).setBadge(item)
        binding.root.setOnClickListener { onBadgeClick?.invoke(item) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
        BadgeBinding.inflate(inflater, parent, false)
}
