/*
 * Turns the crop result into a cover upload. It checks the result, derives a File and a user id,
 * then sends each emission of the resource flow to collectCoverPictureResult.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.flow.resourceFlow
import app.profile.collectCoverPictureResult
import app.profile.uploadCoverPicture
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.ui.profile.SelfProfileFragment
import tiktok.video.app.ui.profile.model.User
import java.io.File

/**
 * The cropped cover picture of the own profile is uploaded for the loaded user (or the current
 * id). A failed crop, a crop with no output, or no valid user id uploads nothing; the output must
 * be a file uri. The upload runs in the view model's scope, so it outlives the fragment's view.
 */
class SelfProfileLauncherCallback(private val fragment: SelfProfileFragment) :
    ActivityResultCallback<CropImageView.CropResult> {

    override fun onActivityResult(result: CropImageView.CropResult) {
        if (result.error != null) return
        val uri = result.uriContent ?: return
        // Any other scheme, such as content, throws IllegalArgumentException instead of returning
        // quietly.
        require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
        val path = requireNotNull(uri.path) { "Uri path is null: $uri" }
        val file = File(path)
        val viewModel = fragment.viewModel
        // The loaded user's id comes first; currentUserId is used only while userState holds no
        // user.
        val userId = viewModel.userState.value?.id ?: viewModel.currentUserId
        // Any negative id, for example -1, stops here before a flow is built.
        if (userId < 0) return
        // The cast to User throws ClassCastException if the upload returns another type.
        resourceFlow { uploadCoverPicture(file, viewModel, userId) as User }
            .onEach { collectCoverPictureResult(it, viewModel) }
            .launchIn(viewModel.viewModelScope)
    }
}
