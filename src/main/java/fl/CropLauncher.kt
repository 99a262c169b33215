/*
 * Launches the image cropper for the edit profile screen with the given crop shape. The user picks
 * a camera or gallery source through a chooser, and the crop keeps a fixed aspect ratio.
 */
package fl

import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions as m_2
import tiktok.video.app.ui.profile.edit.EditProfileFragment

class CropLauncher(
    private val fragment: EditProfileFragment,
    private val cropShape: CropImageView.CropShape
) : () -> Unit {

    override fun invoke() {
        // The null first argument passes no input image, so the image comes from the sources
        // enabled below.
        val options = m_2(
            null,
            CropImageOptions().apply {
                cropShape = this@CropLauncher.cropShape
                guidelines = CropImageView.Guidelines.ON
                autoZoomEnabled = false
                fixAspectRatio = true
                customOutputUri = null
                imageSourceIncludeCamera = true
                imageSourceIncludeGallery = true
                showIntentChooser = true
                rotationDegrees = 180
            }
        )
        fragment.pickImageLauncher.launch(options, null)
    }
}
