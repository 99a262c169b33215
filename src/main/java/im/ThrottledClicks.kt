/*
 * Guards one view's clicks with its own clock; each call makes a new window.
 */
package im

import android.os.SystemClock
import android.view.View

/** Clicks closer than this to the last one handled are dropped. */
private const val THROTTLE_MILLIS = 500L

/** Runs [action] on a click, ignoring repeated taps within [THROTTLE_MILLIS]. */
fun View.throttledOnClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // Zero marks the first click, which always passes. With clicks at 1000, 1300 and 1500 ms,
        // the one at 1300 is dropped and the one at 1500 runs.
        if (lastClick == 0L || now - lastClick >= THROTTLE_MILLIS) {
            lastClick = now
            action(view)
        }
    }
}
