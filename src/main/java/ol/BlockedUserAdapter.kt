/*
 * List adapter that binds each User to an inflated profile row and forwards row and button taps to
 * onItemAction with the user and its position.
 */
package ol

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.AbstractUserProfileBinding
import app.ui.feed.BindingListAdapter
import im.throttledOnClickListener
import tiktok.video.app.ui.profile.model.User

class BlockedUserAdapter : BindingListAdapter<User, ViewDataBinding>() {

    var onItemAction : ((UserAction, User, Int) -> Unit)? = null

    override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindItem(binding: ViewDataBinding, data: User, position: Int) {
        // The cast assumes the binding came from createBinding; any other binding type throws
        // ClassCastException.
        with(binding as AbstractUserProfileBinding){
            user = data
            // Whole-row taps report RetryClick and the follow button reports UnblockClick;
            // ProfileClick is not sent here.
            root.throttledOnClickListener { onItemAction?.invoke(UserAction.RetryClick , data , position) }
            followButton.throttledOnClickListener { onItemAction?.invoke(UserAction.UnblockClick , data , position) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return AbstractUserProfileBinding.inflate(inflater, parent, false)
    }

}
