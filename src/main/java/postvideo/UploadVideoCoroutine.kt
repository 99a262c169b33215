/*
 * Sends the prepared form fields and the processed video file to the view model's video repository
 * in a single uploadFile call.
 */
package postvideo

import okhttp3.RequestBody as DocumentValue
import tiktok.video.app.ui.video.post.PostVideoViewModel
import java.io.File

internal class UploadVideoCoroutine(private val viewModel: PostVideoViewModel, private val uploadMap: Map<String, DocumentValue>) {
    suspend fun run() {
        // Nothing is uploaded without a processed video file
        viewModel.videoRepository.uploadFile(uploadMap, File(viewModel.videoInput.processedVideoPath ?: return))
    }
}
