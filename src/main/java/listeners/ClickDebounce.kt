/*
 * Wraps a listener in a click handler that keeps its own time window, using the monotonic
 * elapsedRealtime clock.
 */
package listeners

import android.os.SystemClock
import android.view.View

/** Clicks closer together than this count as one. */
private const val DEBOUNCE_MILLIS = 600L

/**
 * Sets [listener] as the click listener, ignoring clicks that follow the last handled one within
 * [DEBOUNCE_MILLIS]; a null listener leaves the view's listener as it is.
 */
fun View.clickWithDebounceOnNonNull(listener: View.OnClickListener?) {
    // Returning here keeps whatever listener the view already had.
    if (listener == null) return
    // The time lives in this closure, so every view and every call has its own window.
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // With clicks at 1000, 1500 and 1600 ms, the one at 1500 is dropped and the one at 1600
        // runs, since 600 ≥ 600.
        if (lastClick == 0L || now - lastClick >= DEBOUNCE_MILLIS) {
            lastClick = now
            listener.onClick(view)
        }
    }
}
