/*
 * Turns each switch change into a settings update job and hands its result to the result handler.
 */
package screens

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.UpdateNotificationSettingsJob
import pl.UpdateNotificationSettingsResultHandler
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.notification.local.model.NotificationType
import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment

/**
 * A switch the user turns saves that one setting (its type's key) to the backend; the answer,
 * holding every setting, becomes the screen's settings state.
 */
class NotificationCheckedListener(
    private val fragment: NotificationSettingsFragment,
    private val type: NotificationType
) : CompoundButton.OnCheckedChangeListener {
    /**
     * CompoundButton calls this for changes set in code as well as by touch.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        // Runs in the view model's scope, so the request outlives the view and is cancelled only
        // when the view model is cleared.
        viewModel.viewModelScope.launch {
            // The map holds only this switch's key; turning likes off, for example, sends one
            // entry mapping its key to false.
            val result = UpdateNotificationSettingsJob(viewModel, mapOf(type.key to isChecked)).run()
            UpdateNotificationSettingsResultHandler(viewModel).handle(Resource(result.status, result.data, result.message))
        }
    }
}
