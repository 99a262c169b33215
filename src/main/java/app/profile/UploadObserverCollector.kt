/*
 * Shows the current upload in the profile's overlay, which is visible only while an upload exists,
 * using the upload's file as the icon and a progress label as the text.
 */
package app.profile

import androidx.core.view.isVisible
import images.loadImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.R
import tiktok.video.app.data.video.remote.model.CurrentUpload
import tiktok.video.app.ui.profile.ProfileFragment

class UploadObserverCollector(
    private val flow: Flow<CurrentUpload?>,
    private val fragment: ProfileFragment,
) {
    suspend fun collect() {
        flow.collectLatest {
            val progress = it?.progress ?: 0
            // Only 6 to 99 show as a percentage, so 42 gives "42%"; 0 to 5, 100 and no upload show
            // the processing text.
            val message = if (progress in 6..99) "$progress%" else fragment.getString(R.string.processing)
            // Skips the update while the binding is null.
            fragment.binding?.let { binding ->
                binding.overlayFrame.isVisible = it != null
                binding.messageIcon.loadImage(it?.file)
                binding.usernameText.text = message
            }
        }
    }
}
