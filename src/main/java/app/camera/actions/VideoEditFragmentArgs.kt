/*
 * Carries the edit screen's single navigation argument in a Bundle under the key videoInput, which
 * toBundle and fromBundle both use.
 */
package app.camera.actions

import android.os.Bundle
import androidx.navigation.NavArgs
import tiktok.video.app.ui.camera.model.VideoInput

/** The edit screen's argument: the video to edit, as the capture screen hands it on. */
data class VideoEditFragmentArgs(
    val videoInput: VideoInput? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("videoInput", videoInput) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoEditFragmentArgs {
            // The class loader must be set before reading, so the Parcelable can be rebuilt; a
            // missing key yields null.
            bundle.setClassLoader(VideoEditFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            return VideoEditFragmentArgs(bundle.getParcelable("videoInput"))
        }
    }
}
