/*
 * Drives the settings screen through an account deletion by collecting a flow of Resource states.
 * LOADING shows the shared progress dialog. SUCCESS and ERROR both dismiss that same dialog, then
 * either run the fragment's post-logout step or show a failure toast.
 */
package app.settings.ui

import timber.log.Timber
import dialog.LoadingDialog as ProgressDialogHelper
import app.util.ToastHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.settings.SettingsFragment

internal class DeleteAccountCollector(
    val flow: Flow<Resource<*>>,
    val fragment: SettingsFragment
) {

    suspend fun collect() {
        // collectLatest cancels a handler call that is still running when a newer state arrives,
        // so only the latest status finishes its work.
        flow.collectLatest(DeleteAccountStatusHandler(fragment))
    }

    internal class DeleteAccountStatusHandler(val fragment: SettingsFragment) :
        suspend (Resource<*>) -> Unit {

        override suspend fun invoke(resource: Resource<*>) {
            when (resource.status) {
                Status.LOADING -> {
                    ProgressDialogHelper.show(fragment.requireContext())
                }
                Status.SUCCESS -> {
                    // A failed dismiss is only logged, so the logout step below still runs.
                    try {
                        ProgressDialogHelper.dialog?.dismiss()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    fragment.goAfterLogout()
                }
                Status.ERROR -> {
                    // As on success, a throwing dismiss cannot stop the failure toast.
                    try {
                        ProgressDialogHelper.dialog?.dismiss()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    ToastHelper.showToast(fragment, R.string.delete_user_failed)
                }
            }
        }
    }
}
