/*
 * Opens the share screen for the fragment's video: it wraps the video in VideoShareArgs, writes it
 * to a Bundle under the key video, and navigates with the share action.
 */
package app.fragment.injection

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import java.io.Serializable
import share.VideoShareArgs
import tiktok.video.app.R
import tiktok.video.app.ui.video.model.Video

class ShareVideoClickHandler(private val fragment: VideoItemFragment) : (View) -> Unit {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun invoke(view: View) {
        val arguments = VideoShareArgs(
            video = fragment.video
        )
        val bundle = Bundle()
        // Parcelable is tried before Serializable, so a Video that implements both is stored as a
        // Parcelable; if it implements neither, the tap throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
            bundle.putParcelable("video", arguments.video as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
            bundle.putSerializable("video", arguments.video as Serializable)
        } else {
            throw UnsupportedOperationException(Video::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val navController = fragment.findNavController()
        navController.navigate(
            R.id.action_videoShare,
            bundle,
            null,
            null,
        )
    }
}
