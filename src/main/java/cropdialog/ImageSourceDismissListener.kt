/*
 * Pairs with the click listener: remove both reads and clears its mark, so each later dialog of
 * the same activity starts unmarked.
 */
package cropdialog

import android.content.DialogInterface
import com.canhub.cropper.CropImageActivity

/**
 * A dialog dismissed without picking a row (back or a touch outside) cancels the crop screen.
 */
class ImageSourceDismissListener(
    private val activity: CropImageActivity,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        if (!ImageSourceClickListener.chosen.remove(activity)) activity.setResultCancel()
    }
}
