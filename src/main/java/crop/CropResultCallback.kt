/*
 * Runs when the cropper returns to the edit-profile screen. It reads which picture was asked for
 * from the fragment's pending request, not from its own field. The upload goes to the view model
 * only when the crop succeeded and the result has a file path.
 */
package crop

import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageView
import tiktok.video.app.ui.profile.edit.EditProfileFragment
import java.io.File

/**
 * The cropped picture of the edit screen: an oval crop (request 1) becomes the profile picture, a
 * rectangle crop (request 2) the cover picture. A failed or cancelled crop changes nothing; the
 * pending request is reset either way. [requestCode] tags the result.
 */
class CropResultCallback(
    private val fragment: EditProfileFragment,
    private val requestCode: Int,
) : ActivityResultCallback<CropImageView.CropResult> {

    override fun onActivityResult(result: CropImageView.CropResult) {
        // The request is read before it is reset. The reset must come first, so that the early
        // returns below still clear it.
        val request = fragment.pendingRequestCode
        fragment.pendingRequestCode = EditProfileFragment.STATE_NONE
        if (result.error != null) return
        // The cropper hands a content uri on; the library copies it into a file to upload.
        val path = result.getUriFilePath(fragment.requireContext()) ?: return
        // Any other pending value, such as none pending, lets the cropped image go unused.
        when (request) {
            1 -> fragment.viewModel.updateProfilePicture(File(path))
            2 -> fragment.viewModel.updateCoverPicture(File(path))
        }
    }
}
