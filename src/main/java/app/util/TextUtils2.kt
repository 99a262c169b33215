package app.util

import android.text.TextUtils
import android.widget.EditText

/** Checks on the text of input fields. */
object TextUtils2 {
    /**
     * True when [editText] holds no text, so there is nothing to send; [expression] names the
     * text read, for the message when the field has none at all.
     */
    @JvmStatic
    fun isEmpty(editText: EditText, expression: String): Boolean =
        TextUtils.isEmpty(requireNotNull(editText.text) { expression })
}
