/*
 * Keeps the bottom padding set in the layout and adds the current bottom bar inset to it each time
 * insets arrive.
 */
package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Adds the system bars' bottom inset to the view's own bottom padding, so the end of a list is not
 * hidden behind the navigation bar.
 */
fun View.applyPaddings() {
    // The padding is captured once, before the listener runs. Repeated inset passes therefore add
    // to the original value rather than stacking up.
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom + bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
    // This asks for a new inset pass, so a view that is already attached gets its padding without
    // waiting for the next change.
    ViewCompat.requestApplyInsets(this)
}
