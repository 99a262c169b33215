package resultcontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * An [ActivityResultContract] to take a photo saving it in a provided [android.net.Uri].
 *
 * This returns whether the camera activity finished with [Activity.RESULT_OK].
 */
open class TakePicture : ActivityResultContract<Uri, Boolean>() {
    /**
     * Creates an intent that will instruct the camera app to take a picture.
     * The picture will be saved to the provided [input] Uri.
     */
    override fun createIntent(context: Context, input: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    /**
     * There is never a result without launching, so the camera is always opened.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Uri
    ): SyncResult<Boolean>? = null

    /**
     * Returns true if [resultCode] is [Activity.RESULT_OK], `false` otherwise.
     *
     * @see [MediaStore.EXTRA_OUTPUT]
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Success depends on the result code alone. The returned intent is ignored because the
        // photo is written to the input Uri.
        return resultCode == Activity.RESULT_OK
    }
}
