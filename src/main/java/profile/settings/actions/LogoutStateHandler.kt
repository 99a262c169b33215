/*
 * Turns one logout resource into UI effects on the settings sheet: the shared loading dialog while
 * in progress, a toast on error, and on success a fresh start of MainActivity with the current
 * host activity finished. Both SUCCESS and ERROR dismiss the same dialog that LOADING shows, and
 * any other status does nothing.
 */
package profile.settings.actions

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import dialog.LoadingDialog
import timber.log.Timber
import app.util.ToastHelper
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet

internal class LogoutStateHandler(
    private val resource: Resource<Unit>,
    private val sheet: ProfileSettingsBottomSheet
) {
    fun invoke() {
        when (resource.status) {
            Status.SUCCESS -> {
                // Any exception from dismissing is only logged, so the activity restart below
                // still runs.
                try {
                    val dialog = LoadingDialog.dialog
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
                val fragment: Fragment = sheet
                // The new activity starts from the sheet's host context, and the flags on the next
                // line govern how the existing task is treated.
                val intent = Intent(sheet.activity, MainActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(67141632)
                fragment.startActivity(intent)
                val activity: Activity? = sheet.activity
                // Finishing the old host after starting MainActivity; the safe call skips this
                // when the sheet has no activity.
                activity?.finish()
            }
            Status.ERROR -> {
                try {
                    val dialog = LoadingDialog.dialog
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
                ToastHelper.showToast(sheet, "Unable to logout please try again later")
            }
            Status.LOADING -> {
                // requireContext throws if the sheet is no longer attached to a context.
                LoadingDialog.show(sheet.requireContext())
            }
            else -> {}
        }
    }
}
