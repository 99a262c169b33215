/*
 * Formats a length as minutes and seconds padded to two digits.
 */
package format

import java.util.Locale

/** A length in ms as minutes and seconds: 61000 gives "01:01". */
fun formatDuration(durationMs: Float): String {
    // The cast to int truncates: 61999 ms gives 61 s, "01:01". Minutes have no cap, so 3600000 ms
    // gives "60:00".
    val seconds = (durationMs / 1000).toInt()
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
