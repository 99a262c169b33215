/*
 * Click listener that wraps the view model's logout in resourceFlow and collects the result in the
 * sheet's view-lifecycle scope, so collection is cancelled when the sheet's view is destroyed.
 */
package profile.settings.actions

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.flow.resourceFlow
import kotlinx.coroutines.launch
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet

internal class LogoutStateObserver(private val sheet: ProfileSettingsBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val viewModel = sheet.viewModel
        val stateFlow = resourceFlow {
            LogoutSuspend(viewModel).invoke()
        }
        val lifecycleOwner = sheet.viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            CollectLogoutStateSuspend(stateFlow, sheet).invoke()
        }
    }
}
