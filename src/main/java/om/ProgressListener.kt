/*
 * Single-method callback notified with a new time value as a Long.
 */
package om

interface ProgressListener {
    fun onTimeChanged(time: Long)
}
