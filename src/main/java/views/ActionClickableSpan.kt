package views

import android.text.style.ClickableSpan
import android.view.View

/** A tappable stretch of text that runs [action]. */
class ActionClickableSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = action()
}
