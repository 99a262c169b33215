/*
 * Binds each SearchHistory entry into an item_search_history row: the keyword fills the title, a
 * row tap goes to onItemClick and a tap on the right icon goes to onItemDeleteClick. DiffUtil
 * matches entries by id.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ItemBinding
import app.ui.feed.BindingListAdapter
import common.bind
import tiktok.video.app.R
import tiktok.video.app.ui.share.model.SearchHistory

/**
 * The search history list: a row opens its keyword again, its delete icon removes it.
 */
class SearchAdapter : BindingListAdapter<SearchHistory, ItemBinding>() {

    /**
     * Both callbacks are read when the tap happens; a null one makes that tap do nothing.
     */
    var onItemClick: ((SearchHistory) -> Unit)? = null
    var onItemDeleteClick: ((SearchHistory) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemBinding =
        DataBindingUtil.inflate(inflater, R.layout.item_search_history, parent, false)

    override fun bindItem(binding: ItemBinding, item: SearchHistory, position: Int) {
        binding.titleText.text = item.keyword
        binding.root.bind { onItemClick?.invoke(item) }
        binding.rightIcon.bind { onItemDeleteClick?.invoke(item) }
    }

    override fun areItemsTheSame(oldItem: SearchHistory, newItem: SearchHistory) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SearchHistory, newItem: SearchHistory) = oldItem == newItem
}
