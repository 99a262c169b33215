/*
 * Opens a picker for videos in external media storage, with the launch going through the
 * fragment's videoInputLauncher.
 */
package app.camera.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import app.util.showToast
import tiktok.video.app.ui.camera.CameraCaptureFragment

internal class PickVideoAction(
    private val fragment: CameraCaptureFragment
) :
    (View) -> Unit {
    override fun invoke(v: View) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        // With no app able to handle ACTION_PICK, the launch throws ActivityNotFoundException,
        // which is caught and shown as a toast.
        try {
            fragment.videoInputLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            fragment.showToast(2131952156)
        }
    }
}
