package fl

import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import i4.m_2
import tiktok.video.app.ui.profile.edit.EditProfileFragment

class CropLauncher(
    private val fragment: EditProfileFragment,
    private val cropShape: CropImageView.c_2
) : () -> Unit {

    override fun invoke() {
        // The first argument to m_2 is null and the options are configured below; fields are set
        // by their library names.
        val options = m_2(
            null,
            CropImageOptions().apply {
                c = cropShape
                h = CropImageView.d_2.ON
                m = false
                q = true
                L = null
                B0 = true
                C0 = true
                z0 = true
                w0 = 180
            }
        )
        // The chosen crop shape is carried in the options; the second launch argument is null.
        fragment.pickImageLauncher.launch(options, null)
    }
}
