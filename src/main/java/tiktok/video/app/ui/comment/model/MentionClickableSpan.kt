/*
 * Click span for a #tag or @mention. A tap calls the supplied callback with the matched text, and
 * the span draws that text in the app's primary colour.
 */
package tiktok.video.app.ui.comment.model

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import tiktok.video.app.R

class MentionClickableSpan(
    private val context: Context,
    private val onDescriptionTextClicked: (String) -> Unit,
    val text: String,
) :
    ClickableSpan() {
    override fun onClick(widget: View) {

        onDescriptionTextClicked.invoke(text)
    }

    /**
     * Sets only the colour. Because super is not called, ClickableSpan's default link colour and
     * underline are not applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
    }
}
