package views

import android.view.View
import listeners.clickWithDebounceOnNonNull

/** Runs [listener] on a click, ignoring a second tap that follows right after the first. */
fun View.setDebounceClickListener(listener: (View) -> Unit) =
    clickWithDebounceOnNonNull { listener(it) }
