/*
 * Static binding adapters that set a TextView's text in one of three ways: as given, with query
 * matches in bold, or as a short count.
 */
package textbinding

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Text binding adapters for labels and for names matched against a search query.
 */
object CountBinder {

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    /**
     * Shows [text] with every case-insensitive occurrence of [query] in bold; a null or blank
     * query shows the plain text.
     */
    @JvmStatic
    fun setHighlightedText(view: TextView, text: String?, query: String?) {
        if (text == null || query.isNullOrBlank()) {
            view.text = text
            return
        }
        val spannable = SpannableString(text)
        // Matches are found left to right and never overlap, because each search resumes after the
        // end of the previous match. For example, "Anna banana" with "an" bolds 0..2, 6..8 and
        // 8..10.
        var start = text.indexOf(query, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = text.indexOf(query, start + query.length, ignoreCase = true)
        }
        view.text = spannable
    }

    @JvmStatic
    fun bindText(view: TextView, text: String?, query: String?) = setHighlightedText(view, text, query)

    /** Shows a like, comment or share count in its short form ("12.3K"). */
    @JvmStatic
    fun setCount(view: TextView, count: Long) {
        view.text = util.NumberFormatter.formatCount(count)
    }
}
