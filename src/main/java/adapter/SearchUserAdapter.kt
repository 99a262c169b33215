/*
 * Binds each User into an item_search_user row together with the current query, and reports a row
 * tap to onItemClick. DiffUtil treats users with the same id as one row and rebinds it when equals
 * finds any change.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.UserProfileBaseBinding
import app.ui.feed.BindingListAdapter
import common.bind
import tiktok.video.app.R
import tiktok.video.app.ui.profile.model.User

/**
 * Users found by a search; the query is highlighted in each row and a row opens the user.
 */
class SearchUserAdapter : BindingListAdapter<User, UserProfileBaseBinding>() {

    /**
     * Read only when a row binds; rows already on screen keep the query they were bound with until
     * they rebind.
     */
    var query: String? = null
    /**
     * Read when the tap happens, so it may be set after binding; while it is null, taps do
     * nothing.
     */
    var onItemClick: ((User) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): UserProfileBaseBinding =
        DataBindingUtil.inflate(inflater, R.layout.item_search_user, parent, false)

    override fun bindItem(binding: UserProfileBaseBinding, item: User, position: Int) {
        binding.setUser(item)
        binding.setSearchQuery(query)
        binding.root.bind { onItemClick?.invoke(item) }
    }

    override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
}
