package resultcontract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

/**
 * An [ActivityResultContract] that takes an [IntentSenderRequest] as an input.
 *
 * It is nothing more than a basic wrapper to allow the use of
 * [ActivityResult] as a return type with no transformation of data.
 */
class StartIntentSender : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    override fun createIntent(context: Context, input: IntentSenderRequest): Intent {
        // The request is carried as an extra under this action instead of being sent directly.
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): ActivityResult {
        // The result code and data pass through unchanged, and there is no synchronous result, so
        // the sender is always started.
        return ActivityResult(resultCode, intent)
    }
}
