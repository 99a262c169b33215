/*
 * On success, shows a toast, stores the sheet's video under "arg_deleted_video" in the previous
 * back stack entry's saved state, then pops the sheet. On error it only shows a toast, and other
 * statuses do nothing.
 */
package app.fragment.injection

import androidx.navigation.fragment.findNavController

import app.util.ToastHelper

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.video.UserVideoActionBottomSheet

class DeleteVideoResultHandler(private val sheet: UserVideoActionBottomSheet) {
    fun handle(result: Resource<*>) {
        when (result.status) {
            Status.SUCCESS -> {
                ToastHelper.show(sheet, 2131952356)
                val nav = sheet.findNavController()
                // The value is set before popping, while the previous entry can still be reached
                // as previousBackStackEntry.
                nav.previousBackStackEntry?.savedStateHandle?.set("arg_deleted_video", sheet.settingsViewModel.video)
                nav.popBackStack()
            }
            Status.ERROR -> {
                ToastHelper.show(sheet, 2131951885)
            }
            else -> Unit
        }
    }
}
