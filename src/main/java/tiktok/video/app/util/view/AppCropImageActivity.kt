/*
 * Overrides the crop activity's image-source prompt with a cancelable Material dialog in
 * AlertDialogTheme, titled chooseFrom and listing take photo, choose from gallery and cancel in
 * that order. A tap goes to ImageSourceClickListener together with the items and onClick, and
 * closing the dialog goes to ImageSourceDismissListener.
 */
package tiktok.video.app.util.view

import com.canhub.cropper.CropImageActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cropdialog.ImageSourceClickListener
import cropdialog.ImageSourceDismissListener
import tiktok.video.app.R

class AppCropImageActivity : CropImageActivity() {
    override fun showImageSourceDialog(onClick: (CropImageActivity.Source) -> Unit) {
        val items = arrayOf<CharSequence>(
                getString(R.string.take_photo),
                getString(R.string.choose_from_gallery),
                getString(R.string.cancel),
        )

        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.chooseFrom))
                .setCancelable(true)
                .setItems(items, ImageSourceClickListener(items, this, onClick))
                .setOnDismissListener(ImageSourceDismissListener(this))
                .create()
                .show()
    }
}
