/*
 * Navigation directions from the draft list to the post screen, carrying one VideoInput.
 */
package injection.draft

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tiktok.video.app.R
import tiktok.video.app.ui.camera.model.VideoInput

data class ActionDraftVideosFragmentToPostVideoFragment(
    val videoInput: VideoInput
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_draftVideosFragment_to_postVideoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check runs each time arguments is read. Parcelable is tried before
            // Serializable, so a type implementing both is stored as Parcelable under the
            // videoInput key, and a type implementing neither makes this getter throw.
            if (Parcelable::class.java.isAssignableFrom(VideoInput::class.java)) {
                result.putParcelable("videoInput", this.videoInput as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VideoInput::class.java)) {
                result.putSerializable("videoInput", this.videoInput as Serializable)
            } else
                throw UnsupportedOperationException(
                    VideoInput::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                )
            return result
        }
}
