package resultcontract

import android.content.Context
import android.content.Intent

/**
 * Describes how to launch an activity with an input of type [I] and how to
 * turn the activity's result into an output of type [O].
 *
 * @param [I] the type of input required to launch this contract.
 * @param [O] The contract result type
 */
abstract class ActivityResultContract<I, O> {

    /**
     * Returns a result that is available without launching an activity, or null.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SyncResult<O>? = null

    /**
     * Creates the intent that launches the activity for [input].
     */
    abstract fun createIntent(
        context: Context,
        input: I
    ): Intent

    /**
     * Converts the result code and the returned intent into an output object.
     *
     * @param resultCode the integer result code returned by the launched activity.
     * @param intent the Intent returned by the Activity. This may be null.
     */
    abstract fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): O?

    class SyncResult<T>(val value: T)
}
