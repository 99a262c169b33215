/*
 * List adapter that binds each User to a user card layout. Clicks on the card and on its follow
 * button are routed to the onItemAction callback through CardClickAction and FollowClickAction.
 */
package app.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import kotlin.Function3
import views.ViewClickBinder
import app.databinding.UserCardBinding
import ol.UserAction
import kotlin.Unit
import app.ui.feed.BindingListAdapter
import tiktok.video.app.ui.profile.model.User

class UserListAdapter : BindingListAdapter<User, ViewDataBinding>() {

    /**
     * Called with the action, the user and the adapter position captured at bind time; null means
     * clicks are ignored.
     */
    var onItemAction: Function3<UserAction, User, Int, Unit>? = null
    var showFollowButton: Boolean = true

    override fun areItemsTheSame(oldItem: User, newItem: User): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: User, newItem: User): Boolean = oldItem.id == newItem.id

    override fun bindItem(binding: ViewDataBinding, item: User, position: Int) {
        // The cast holds because createBinding always inflates UserCardBinding.
        val card = binding as UserCardBinding
        card.user = item
        card.label = null
        // The follow button shows only when showFollowButton is true and the user is not already
        // followed, so a followed user always gets GONE.
        card.followBtn.visibility = if (showFollowButton && !item.following) View.VISIBLE else View.GONE
        ViewClickBinder.bind(card.root, CardClickAction(this, item, position))
        ViewClickBinder.bind(card.followBtn, FollowClickAction(this, item, position))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return UserCardBinding.inflate(inflater, parent, false)
    }
}
