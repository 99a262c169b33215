package resultcontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * An [ActivityResultContract] to prompt the user to pick content, returning a content URI for the
 * users selection.
 */
open class GetContent : ActivityResultContract<String, Uri?>() {
    /**
     * Create an ACTION_GET_CONTENT intent with [Intent.CATEGORY_OPENABLE]
     * set and the type set to the input.
     */
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
    }

    /**
     * There is never a result without launching, so the picker always opens.
     */
    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SyncResult<Uri?>? = null

    /**
     * Returns the content URI for the selected content if [resultCode] is
     * [Activity.RESULT_OK], otherwise null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        if (resultCode != Activity.RESULT_OK) return null
        // Null also when the result is OK but the intent is missing or carries no data.
        return intent?.data
    }
}
