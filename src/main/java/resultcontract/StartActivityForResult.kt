package resultcontract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] that takes an [Intent] as an input.
 *
 * It is nothing more than a basic wrapper to allow the use of
 * [ActivityResult] as a return type with no transformation of data.
 */
class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent): Intent {
        // The given intent is launched unchanged.
        return input
    }

    /**
     * The base getSynchronousResult returns null, so the activity is always launched.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ) = ActivityResult(resultCode, intent)
}
