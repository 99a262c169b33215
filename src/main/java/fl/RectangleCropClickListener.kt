/*
 * Click handler that starts a rectangular crop for the edit profile screen.
 */
package fl

import android.view.View
import com.canhub.cropper.CropImageView
import tiktok.video.app.ui.profile.edit.EditProfileFragment

final class RectangleCropClickListener(private val fragment: EditProfileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Recorded before the crop call, tagging the request with code 2.
        fragment.pendingRequestCode = 2
        EditProfileFragment.run { fragment.startCropWithPermissions(CropImageView.CropShape.RECTANGLE) }
    }
}
