/*
 * Reacts only to refusals; an empty result map shows nothing.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import app.util.ToastHelper
import tiktok.video.app.R
import tiktok.video.app.ui.profile.SelfProfileFragment

/**
 * Result of the own profile's permission request: a single refusal among the answers shows that
 * permission was denied; a grant starts nothing. [kind] is the result's tag in the fragment.
 */
class SelfProfileResultCallback(
    private val fragment: SelfProfileFragment,
    private val kind: Int,
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // containsValue(false) is true if any permission was refused. For example, one grant and
        // one denial still show the message, and only once.
        if (result.containsValue(false)) {
            ToastHelper.showMessage(fragment, R.string.permission_denied)
        }
    }
}
