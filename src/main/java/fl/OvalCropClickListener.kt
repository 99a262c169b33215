/*
 * Click handler that starts an oval crop for the edit profile screen.
 */
package fl

import android.view.View
import com.canhub.cropper.CropImageView
import tiktok.video.app.ui.profile.edit.EditProfileFragment

final class OvalCropClickListener(private val fragment: EditProfileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Recorded before the crop call, tagging the request with code 1.
        fragment.pendingRequestCode = 1
        EditProfileFragment.run { fragment.startCropWithPermissions(CropImageView.CropShape.OVAL) }
    }
}
