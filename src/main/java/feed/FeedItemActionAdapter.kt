/*
 * Shows each FeedItemAction as one text row and sends taps back through actionHandler. Items are
 * typed Any and are cast to FeedItemAction in both diffing and binding, so any other element type
 * throws ClassCastException.
 */
package feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.TextBindingBase
import extensions.onClick
import app.ui.feed.BindingListAdapter
import tiktok.video.app.ui.video.model.FeedItemAction

class FeedItemActionAdapter(
    private val actionHandler: (FeedItemAction) -> Unit
) : BindingListAdapter<Any, ViewDataBinding>() {

    /**
     * Identity and content both use equality, so two different actions are never treated as one
     * item.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as FeedItemAction) == (newItem as FeedItemAction)

    override fun areContentsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as FeedItemAction) == (newItem as FeedItemAction)

    override fun bindItem(binding: ViewDataBinding, data: Any, position: Int) {
        (binding as TextBindingBase).apply {
            data as FeedItemAction
            val tvAction = textView

            // stringRes is a string resource id, resolved through the view's context.
            tvAction.text = tvAction.context.getString(data.stringRes)

            if (data == FeedItemAction.CANCEL) {
                // Opaque red (ARGB 0xFFFF0000).
                tvAction.setTextColor(0xffff0000.toInt())
            }

            tvAction.onClick {
                actionHandler(data)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return TextBindingBase.inflate(inflater, parent, false)
    }
}
