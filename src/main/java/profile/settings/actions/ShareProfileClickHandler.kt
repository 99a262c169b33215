/*
 * Click listener that reads the sheet's context when clicked, then launches profile sharing in the
 * view model's scope rather than a view-bound scope.
 */
package profile.settings.actions

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet

internal class ShareProfileClickHandler(private val sheet: ProfileSettingsBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val viewModel = sheet.viewModel
        val context: Context = sheet.requireContext()
        viewModel.viewModelScope.launch {
            ShareProfileSuspend(viewModel, context).invoke()
        }
    }
}
