package app.login.callbacks

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import tiktok.video.app.R
import tiktok.video.app.ui.login.LoginFragment

/**
 * [LoginFragment] show listener: keeps the dialog's bottom sheet FrameLayout
 * and, when present, its BottomSheetBehavior on the fragment.
 */
class LoginSheetShowListener(
    private val fragment: LoginFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // The cast throws if the dialog is not a BottomSheetDialog.
        val layout = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // containerLayout may be set to null when the sheet view is missing. In that case
        // bottomSheetBehavior keeps its earlier value.
        fragment.containerLayout = layout
        layout?.let {
            fragment.bottomSheetBehavior = BottomSheetBehavior.from(it)
        }
    }
}
