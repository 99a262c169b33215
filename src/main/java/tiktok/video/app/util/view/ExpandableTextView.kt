package tiktok.video.app.util.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows its first lines, ending in an ellipsis, until it is expanded to show all of
 * it. The state listener hears each change.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface StateListener {
        fun onExpandStateChanged(expanded: Boolean)
    }

    private var stateListener: StateListener? = null

    var isExpanded = false
        private set

    init {
        collapse()
        // The text's #tags and @mentions are clickable spans, which take taps through a link movement method.
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setStateListener(listener: StateListener?) {
        stateListener = listener
    }

    fun expandText() {
        if (isExpanded) return
        isExpanded = true
        maxLines = Int.MAX_VALUE
        ellipsize = null
        stateListener?.onExpandStateChanged(true)
    }

    fun collapseText() {
        if (!isExpanded) return
        collapse()
        stateListener?.onExpandStateChanged(false)
    }

    private fun collapse() {
        isExpanded = false
        maxLines = COLLAPSED_LINES
        ellipsize = TextUtils.TruncateAt.END
    }

    private companion object {
        const val COLLAPSED_LINES = 2
    }
}
