/*
 * Makes a bottom-sheet dialog taller and opens it fully when it is shown. It finds the sheet's
 * frame, sets the frame's height to 85 percent of the screen height, and puts its behavior in the
 * expanded state.
 */
package app.comment.nav

import android.content.DialogInterface
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.FrameLayout
import tiktok.video.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import tiktok.video.app.ui.comment.CommentsFragment

class BottomSheetShowListener(private val fragment: CommentsFragment) :
    DialogInterface.OnShowListener {
    /**
     * The cast throws for any dialog that is not a BottomSheetDialog. If the dialog has no
     * design_bottom_sheet view, nothing changes.
     */
    override fun onShow(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet).also {
                    val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
                    // The multiply runs before the integer divide, so a display 2000 pixels tall
                    // gives 2000 * 85 / 100 = 1700 pixels.
                    layoutParams.height =
                        (Resources.getSystem().displayMetrics.heightPixels * 85) / 100
                    bottomSheet.layoutParams = layoutParams
                    it.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
    }
}
