package util

import java.util.Locale

/** A time in ms as minutes and seconds: 83500 gives "01:23". */
fun formatTimeInMillis(timeMs: Int): String {
    val seconds = timeMs / 1000
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
