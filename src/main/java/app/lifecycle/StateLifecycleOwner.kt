package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Extension of [LifecycleOwner] that also exposes a [SavedStateRegistry].
 */
interface StateLifecycleOwner : LifecycleOwner {
    /**
     * Returns the current UI state alongside the lifecycle this owner exposes.
     */
    fun getState(): SavedStateRegistry
}
