/*
 * Turns the gallery picker's result into a video file the editor can open. The picked uri is
 * copied into a new file under the fragment context's files directory. The finished file's path is
 * then put on the view model's generated video info. Any missing piece along the way (no data, no
 * OK result, no context, no file) ends the callback without a message; only a failed copy shows a
 * toast.
 */
package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.showToast
import files.createVideoFile
import tiktok.video.app.R
import tiktok.video.app.ui.camera.CameraCaptureFragment

/**
 * A video picked from the gallery is copied into the app's files and opened in the editor as the
 * generated video; a failed copy shows a toast.
 */
class VideoInputResultCallback(
    private val capturedFragment: CameraCaptureFragment,
    private val feature: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled picker usually carries no data uri, so it stops here before the result code
        // is even checked.
        val uri = result.data?.data ?: return
        if (result.resultCode != Activity.RESULT_OK) return
        val context = capturedFragment.context ?: return
        // The target is created empty on disk before the copy, under a name that starts
        // "Video_picked_" and ends in the timestamp.
        val target = "picked".createVideoFile(context.filesDir) ?: return
        val copied = try {
            // This is true only when the resolver opened a stream and the whole copy ran; a null
            // stream yields false without throwing.
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { input.copyTo(it) }
            } != null
        } catch (e: Exception) {
            capturedFragment.logger.e(e)
            false
        }
        if (!copied) {
            // The empty or partly written target must go, or each failure would leave a stray file
            // in filesDir.
            target.delete()
            capturedFragment.showToast(R.string.something_went_wrong)
            return
        }
        // The view model's info object is changed in place and then handed on, so the editor sees
        // this path.
        val input = capturedFragment.viewModel.generatedVideoInfo
        input.generatedVideoPath = target.absolutePath
        capturedFragment.openVideoEditor(input)
    }
}
