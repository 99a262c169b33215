/*
 * Wires a click to a backend delete, and the result is collected in the sheet's view scope.
 */
package app.fragment.injection

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.flow.resourceFlow
import kotlinx.coroutines.launch
import tiktok.video.app.ui.video.UserVideoActionBottomSheet

/**
 * The sheet's delete button: deletes the argument video on the backend; DeleteVideoCollector
 * hands the result to DeleteVideoResultHandler (closes the sheet on success, a toast on error).
 */
class UserVideoSheetDeleteLambda(
    private val sheet: UserVideoActionBottomSheet
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The id is read on each click from the settings view model, not captured when the
        // listener is made.
        val videoId = sheet.settingsViewModel.video.id
        val flow = resourceFlow { deleteVideoCoroutine(sheet.viewModel, videoId) }
        // The view lifecycle scope cancels the collection once the sheet's view is destroyed.
        sheet.viewLifecycleOwner.lifecycleScope.launch { DeleteVideoCollector(flow, sheet).collect() }
    }
}
