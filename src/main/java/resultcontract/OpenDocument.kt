package resultcontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * An [ActivityResultContract] to prompt the user to open a document, receiving its
 * content Uri.
 */
open class OpenDocument : ActivityResultContract<Array<String>, Uri?>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        // The type is a wildcard, so only EXTRA_MIME_TYPES narrows which documents can be chosen.
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .setType("*/*")
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SyncResult<Uri?>? = null

    /**
     * Returns the content URI for the selected document if [resultCode] is [Activity.RESULT_OK],
     * otherwise null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        if (resultCode != Activity.RESULT_OK) return null
        // Null also when the result is OK but no intent came back.
        return intent?.data
    }
}
