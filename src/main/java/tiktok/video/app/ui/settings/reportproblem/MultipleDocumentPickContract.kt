/*
 * Opens the system picker for several documents of the given MIME types, asking it to offer only
 * items stored on the device.
 */
package tiktok.video.app.ui.settings.reportproblem

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

class MultipleDocumentPickContract: ActivityResultContracts.OpenMultipleDocuments() {
    override fun createIntent(
        context: Context,
        input: Array<String>,
    ): Intent = super.createIntent(context, input).apply {
        putExtra(Intent.EXTRA_LOCAL_ONLY, true)
    }
}
