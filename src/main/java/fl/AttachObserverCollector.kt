/*
 * Turns a flow of resource results into user feedback: success shows a toast and navigates back,
 * and error shows a toast with a message.
 */
package fl

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.util.ToastHelper
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.profile.edit.EditProfileFragment

suspend fun attachObserverCollector(flow: Flow<Resource<*>>, fragment: EditProfileFragment) {
    flow.collectLatest { resource ->
        if (resource.status == Status.SUCCESS) {
            ToastHelper.showToast(fragment, 2131952246)
            fragment.findNavController().navigateUp()
        } else if (resource.status == Status.ERROR) {
            // A null message from the resource falls back to a fixed string resource; loading
            // results reach neither branch.
            val msg = (resource.message ?: fragment.getString(2131952303))
            ToastHelper.showToastMessage(fragment, msg)
        }
    }
}
