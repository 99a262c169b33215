/*
 * Shows username suggestions as plain strings, each bound to one text view. A click on a row
 * passes its string to onUsernameClick through UsernameSuggestionClick. Both diff checks compare
 * strings by equality, so equal strings count as the same, unchanged row.
 */
package app.login.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SingleTextBindingBase
import app.ui.feed.BindingListAdapter
import views.ViewClickBinder

/** Username suggestion adapter for [tiktok.video.app.ui.login.CreateUsernameFragment]. */
class UsernameSuggestionAdapter(
    val onUsernameClick: (String) -> Unit,
) : BindingListAdapter<String, SingleTextBindingBase>() {

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem

    override fun bindItem(binding: SingleTextBindingBase, item: String, position: Int) {
        binding.textView.text = item
        // A fresh listener is set on every bind, so a recycled view reports its current item.
        ViewClickBinder.setOnClick(binding.textView, UsernameSuggestionClick(this, item))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): SingleTextBindingBase =
        SingleTextBindingBase.inflate(inflater, parent, false)
}
