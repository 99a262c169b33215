/*
 * Consumes the pending crop action once, whatever the answer.
 */
package results

import androidx.activity.result.ActivityResultCallback
import app.util.ToastHelper
import tiktok.video.app.R
import tiktok.video.app.ui.profile.edit.EditProfileFragment

/**
 * Answer to the edit screen's storage and camera request: when every permission is granted the
 * crop that waited for it starts; a refusal drops it and says so. [requestCode] tags the result.
 */
class PermissionResultCallback(
    private val fragment: EditProfileFragment,
    private val requestCode: Int,
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        val pending = fragment.pendingCropCallback
        // Cleared before the check, so the action runs at most once and a later result finds
        // nothing.
        fragment.pendingCropCallback = null
        // One refusal is enough to drop it. An empty result holds no false, so the crop runs.
        if (result.containsValue(false)) {
            ToastHelper.showMessage(fragment, R.string.permission_denied)
        } else {
            pending?.invoke()
        }
    }
}
