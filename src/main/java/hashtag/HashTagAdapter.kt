/*
 * Adapter for hashtag results that binds each HashTag and the current keyword into an inflated
 * HashTagBinding and routes root clicks to onTagClick. Items are typed Any but are cast to HashTag
 * throughout.
 */
package hashtag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.HashTagBinding
import app.ui.feed.BindingListAdapter
import views.ViewClickBinder
import tiktok.video.app.ui.hashtag.model.HashTag

class HashTagAdapter : BindingListAdapter<Any, ViewDataBinding>() {

    /**
     * keyword is read only at bind time, so changing it affects only rows bound afterwards.
     */
    var keyword : String? = null
    var onTagClick: ((hashTag: HashTag) -> Unit)? = null

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Rows with the same id are matched across list updates, and full equality decides whether
        // a matched row is rebound.
        return (oldItem as HashTag).id == (newItem as HashTag).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem as HashTag == newItem as HashTag
    }

    override fun bindItem(binding: ViewDataBinding, item: Any, position: Int) {
        binding as HashTagBinding
        val hashTag = item as HashTag
        binding.hashTag = hashTag
        binding.title = keyword

        ViewClickBinder.bind(
            binding.root,
            HashTagClickAction(this, hashTag)
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return HashTagBinding.inflate(inflater, parent, false)
    }
}
