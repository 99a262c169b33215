/*
 * Callbacks the record button raises; the implementer decides what recording does.
 */
package recording

/** Taps on the record button: a tap while idle or paused records, a tap while recording pauses. */
interface RecordButtonListener {
    fun onRecordClicked()

    fun onPauseClicked()
}
