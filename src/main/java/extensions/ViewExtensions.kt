/*
 * Offers several names for two kinds of click wiring: a plain listener, and the debounced one from
 * clickWithDebounceOnNonNull. Any of them replaces the view's earlier listener. It also adds show
 * and hide helpers.
 */
package extensions

import android.view.View
import listeners.clickWithDebounceOnNonNull

/** Runs [action] with the view on each click. */
fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/**
 * This is the same as onClick.
 */
fun View.click(action: (View) -> Unit) = onClick(action)

/** Like [onClick], but a second tap right after the first is ignored. */
fun View.onSafeClick(action: (View) -> Unit) = clickWithDebounceOnNonNull { action(it) }

/**
 * This is the same as onSafeClick.
 */
fun View.debounceClicks(action: (View) -> Unit) = onSafeClick(action)

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE removes the view from layout, so the views around it move in; INVISIBLE would keep its
 * space.
 */
fun View.hide() {
    visibility = View.GONE
}

/** A null flag counts as false. */
fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * This is the same as onClick.
 */
fun View.setOnClick(action: (View) -> Unit) = onClick(action)

/** Runs [action] on a click, ignoring a second tap that follows right after the first. */
infix fun View.onceClicked(action: (View) -> Unit) = onSafeClick(action)
