/*
 * Opens the image picker only while fewer than three images are attached; at three or more it
 * shows a message instead.
 */
package reportproblem

import android.view.View
import app.util.ToastHelper.showMessage
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment

class AttachImageClickAction(
    private val fragment: ReportAProblemFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // At most three images can be attached.
        if (fragment.viewModel.imageUriState.value.size < 3) {
            // Only PNG and JPEG types are offered, and no launch options are passed.
            fragment.imagePickerLauncher.launch(arrayOf("image/png", "image/jpg", "image/jpeg"), null)
        } else {
            showMessage(fragment, 2131952259)
        }
    }
}
