/*
 * Requests runtime permissions and reports whether each one was granted, as a map from permission
 * name to Boolean. getSynchronousResult answers without launching when nothing is asked or
 * everything is already granted. Otherwise the intent carries the names, and parseResult pairs
 * them with the returned grant codes.
 */
package resultcontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] that handles obtaining result values for permission requests.
 */
class RequestPermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SyncResult<Map<String, Boolean>>? {
        if (input.isEmpty()) {
            return SyncResult(emptyMap())
        }

        val grantState = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        // If even one permission is missing, the method returns null, so the request has to be
        // launched.
        if (grantState) {
            return SyncResult(input.associateWith { true })
        }
        return null
    }

    /**
     * Returns a map from each requested permission to whether it was granted.
     * The map is empty when no result was delivered.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            ?.map { it == PackageManager.PERMISSION_GRANTED }
        if (grantResults == null || permissions == null) return emptyMap()
        // zip stops at the shorter list, so a name without a grant code is dropped. For example,
        // three names and two codes give a map with two entries.
        return permissions.asIterable().zip(grantResults).toMap()
    }
}
