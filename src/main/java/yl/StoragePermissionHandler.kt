/*
 * Handles a click that should let the user pick a document. On API 30 and later it launches the
 * document picker directly. On older versions it launches the picker only when both read and write
 * storage permissions are granted. Otherwise it requests both permissions, or, when a rationale
 * applies to either permission, shows a dialog that leads to the app settings.
 */
package yl

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat.checkSelfPermission
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tiktok.video.app.R
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailFragment

internal class StoragePermissionHandler(
    private val fragment: UserBadgeDetailFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // From Android R (API 30) onward, the picker is launched without checking any storage
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fragment.requestDocumentPickActivityResultLauncher.launch("*/*")
        } else {
            // Both permissions must be granted. If either one is missing, control falls to the
            // else branch.
            if (checkSelfPermission(
                    fragment.requireContext(), READ_EXTERNAL_STORAGE
                ) == PERMISSION_GRANTED &&
                checkSelfPermission(
                    fragment.requireContext(), WRITE_EXTERNAL_STORAGE
                ) == PERMISSION_GRANTED
            ) {
                fragment.requestDocumentPickActivityResultLauncher.launch("*/*")
            } else {
                // The rationale state of both the read and the write permission is checked.
                // Neither is set before the first request.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        fragment.requireActivity(),
                        READ_EXTERNAL_STORAGE
                    ) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        fragment.requireActivity(),
                        WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // Requests the permissions when no rationale applies to either;
                    // otherwise the dialog below explains and points to settings.
                    fragment.storagePermissionActivityResultLauncher.launch(
                        arrayOf(
                            READ_EXTERNAL_STORAGE,
                            WRITE_EXTERNAL_STORAGE,
                        )
                    )
                } else {
                    // Explain the missing permission and offer to open the app settings
                    val alertTitle = fragment.getString(R.string.storage_permission_title)
                    val alertMessage = fragment.getString(R.string.storage_permission_message)
                    val okButtonTitle =
                        fragment.getString(R.string.storage_permission_allow_message)
                    val cancelButtonTitle =
                        fragment.getString(R.string.storage_permission_cancel_message)
                    // The settings handler is created once and then used by the positive button's
                    // click listener.
                    val okButtonHandler = OpenAppSettingsHandler(fragment)
                    // When the fragment has no context, no dialog is built and the click has no
                    // visible effect.
                    if (fragment.context != null) {
                        fragment.context?.also {
                            MaterialAlertDialogBuilder(it, -1).apply {
                                // A cancelable dialog can be dismissed with the back button or a
                                // tap outside it.
                                setCancelable(true)
                                // The title, the message and each button are added only when their
                                // string is non-empty, so an empty resource leaves that part out.
                                if (!alertTitle.isNullOrEmpty()) {
                                    setTitle(alertTitle)
                                }
                                if (!alertMessage.isNullOrEmpty()) {
                                    setMessage(alertMessage)
                                }
                                if (!okButtonTitle.isNullOrEmpty()) {
                                    // Tapping the positive button passes the dialog interface to
                                    // OpenAppSettingsHandler, which opens the app details
                                    // settings.
                                    setPositiveButton(okButtonTitle) { dialogInterface, _ ->
                                        okButtonHandler.invoke(dialogInterface)
                                    }
                                }
                                if (!cancelButtonTitle.isNullOrEmpty()) {
                                    // A null listener makes the negative button do nothing but
                                    // dismiss the dialog.
                                    setNegativeButton(cancelButtonTitle, null)
                                }
                            }.create().apply {
                                // show() runs before the getButton calls, because an AlertDialog's
                                // button views become available once it has been shown.
                                show()
                                // getButton returns null for a button that was never added, so the
                                // safe calls skip it; each button that exists gets white text.
                                getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(Color.WHITE)
                                getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(Color.WHITE)
                                // No neutral button is added above, so this call finds nothing to
                                // color.
                                getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(Color.WHITE)
                            }
                        }
                    }
                }
            }
        }
    }

}
