/*
 * Turns the sheet's four switches into an UpdateVideoData and sends it. The outcome is collected
 * in the sheet's view scope, and a locally patched video is passed back through the navigation
 * saved state.
 */
package app.fragment.injection

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.flow.resourceFlow
import app.util.ToastHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tiktok.video.app.R
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.video.UserVideoActionBottomSheet
import tiktok.video.app.ui.video.model.UpdateVideoData

/**
 * The sheet's update button: sends the switches' states (duets, private, comments, pinned) as the
 * video's update. When the backend takes it, the updated video goes to the previous screen under
 * "arg_updated_video" and the sheet closes; otherwise a toast says it failed and the sheet stays.
 */
class UserVideoUpdateLambda(
    private val sheet: UserVideoActionBottomSheet
) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = sheet.binding ?: return
        val video = sheet.settingsViewModel.video
        // The mapping from switch to field goes by position: primary is comments, secondary is
        // duets, tertiary is pinned and quaternary is private.
        val update = UpdateVideoData(
            duetsAllowed = binding.secondarySwitch.isChecked,
            isPrivate = binding.quaternarySwitch.isChecked,
            allowComments = binding.primarySwitch.isChecked,
            isPinned = binding.tertiarySwitch.isChecked,
        )
        val flow = resourceFlow { updateVideoCoroutine(sheet.viewModel, video.id, update) }
        sheet.viewLifecycleOwner.lifecycleScope.launch {
            flow.collectLatest { result ->
                if (result.status == Status.SUCCESS && result.data == true) {
                    // The returned video is the old one with the four sent values, not a copy read
                    // back from the backend.
                    val updated = video.copy(
                        duetsAllowed = update.duetsAllowed,
                        isPrivate = update.isPrivate,
                        commentsAllowed = update.allowComments,
                        isPinned = update.isPinned,
                    )
                    val nav = sheet.findNavController()
                    // The value is set before the pop, so the screen below finds it when it
                    // resumes. With no previous entry nothing is passed, yet the sheet still
                    // closes.
                    nav.previousBackStackEntry?.savedStateHandle?.set("arg_updated_video", updated)
                    nav.popBackStack()
                } else if (result.status != Status.LOADING) {
                    ToastHelper.show(sheet, R.string.oops_msg)
                }
            }
        }
    }
}
