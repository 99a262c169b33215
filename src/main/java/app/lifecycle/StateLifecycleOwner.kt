package app.lifecycle

import androidx.lifecycle.q

/**
 * Extension of [q] that also exposes a [UiState].
 */
interface StateLifecycleOwner : q {
    /**
     * Returns the current UI state alongside the lifecycle this owner exposes.
     */
    fun getState(): UiState
}
