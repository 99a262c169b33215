/*
 * Builds the form fields of a video upload from the view model's VideoInput and visibility, starts
 * the upload in GlobalScope and then leaves the screen. It finishes a CameraActivity host,
 * otherwise it navigates up. Each value goes through viewModel.createPart, and values that are
 * absent are sent as empty strings rather than left out.
 */
package postvideo

import android.view.View
import androidx.navigation.fragment.findNavController
import okhttp3.RequestBody as DocumentValue
import tiktok.video.app.ui.camera.CameraActivity
import tiktok.video.app.ui.video.post.PostVideoFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PublishVideoAction(private val fragment: PostVideoFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val viewModel = fragment.viewModel

        val uploadMap = mutableMapOf<String, DocumentValue>().apply {
            // Only a positive sound id is sent; for example, 12 becomes "12", and 0 or a negative
            // id becomes "".
            this["sound_id"] =
                viewModel.createPart(
                    viewModel.videoInput.soundId
                        .takeIf { soundId -> soundId > 0 }
                        ?.let { soundId -> viewModel.videoInput.soundId.toString() }
                        .orEmpty()
                )

            // is_duet holds the trimmed duet username, or "" when there is none.
            this["is_duet"] =
                viewModel.createPart(
                    viewModel.videoInput.duetUsername
                        ?.trim()
                        .orEmpty()
                )

            this["promo_link"] =
                viewModel.createPart("")

            this["is_private"] =
                viewModel.createPart(
                    viewModel.isPublic
                        .toString()
                )

            this["allow_comments"] =
                viewModel.createPart(
                    viewModel.videoInput.commentsAllowed
                        .toString()
                )

            // The description is trimmed, so "  hi #fun " is sent as "hi #fun".
            this["description"] =
                viewModel.createPart(
                    viewModel.videoInput.description
                        ?.trim()
                        .orEmpty()
                )

            this["duets_allowed"] =
                viewModel.createPart(
                    viewModel.videoInput.duetAllowed
                        .toString()
                )

            this["lang_code"] =
                viewModel.createPart(
                    viewModel.videoInput.languageCode
                        ?.trim()
                        .orEmpty()
                )

            // joinToString uses its default ", " separator, so the categories ["a", "b"] are sent
            // as "a, b", and an empty list is sent as "".
            this["categories"] =
                viewModel.createPart(
                    viewModel.videoInput.selectedCategories
                        .joinToString()
                )
        }

        // The upload is not tied to the fragment, so closing the screen right after this does not
        // cancel it.
        GlobalScope.launch {
            UploadVideoCoroutine(viewModel, uploadMap).run()
        }

        if (fragment.activity is CameraActivity) {
            fragment.activity?.finish()
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
