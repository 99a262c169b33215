/*
 * Handles a row tapped in the image-source dialog. Before it acts, it marks the activity in the
 * shared chosen set. The dismissal that follows every click then sees the mark and knows the
 * choice was already handled. Rows are told apart by their shown text.
 */
package cropdialog

import android.content.DialogInterface
import com.canhub.cropper.CropImageActivity
import tiktok.video.app.R

/**
 * Opens the camera or the gallery for the picked row of the image-source dialog; the cancel row
 * ends the crop screen without a result.
 */
class ImageSourceClickListener(
    private val items: Array<CharSequence>,
    private val activity: CropImageActivity,
    private val onClick: (CropImageActivity.Source) -> Unit,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The mark is set for the cancel row too. That row calls setResultCancel itself here, so
        // the dismiss listener must not call it a second time.
        chosen.add(activity)
        // Rows are matched by text against the two strings, so any other text, including the
        // cancel row, falls to else.
        when (items[which]) {
            activity.getString(R.string.take_photo) -> onClick(CropImageActivity.Source.CAMERA)
            activity.getString(R.string.choose_from_gallery) -> onClick(CropImageActivity.Source.GALLERY)
            else -> activity.setResultCancel()
        }
    }

    companion object {
        /** Activities whose dialog was answered by a row, so its dismissal is not a cancel. */
        internal val chosen: MutableSet<CropImageActivity> =
            java.util.Collections.newSetFromMap(java.util.WeakHashMap())
    }
}
