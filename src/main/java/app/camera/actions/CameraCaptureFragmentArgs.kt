/*
 * Carries the camera screen's navigation arguments, an optional origin string and an optional
 * VideoInput, into and out of a Bundle. toBundle and fromBundle use the same keys, "origin" and
 * "videoInput", so a round trip restores both values.
 */
package app.camera.actions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import tiktok.video.app.ui.camera.model.VideoInput

data class CameraCaptureFragmentArgs(
    val origin: String? = null,
    val videoInput: VideoInput? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("origin", this.origin)
        // Parcelable is checked before Serializable; when VideoInput is neither, no videoInput key
        // is written and fromBundle later yields null.
        if (Parcelable::class.java.isAssignableFrom(VideoInput::class.java)) {
            result.putParcelable("videoInput", this.videoInput as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VideoInput::class.java)) {
            result.putSerializable("videoInput", this.videoInput as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraCaptureFragmentArgs {
            var result: String? = null
            // The class loader is set before any read so a Parcelable VideoInput can be
            // unmarshalled.
            bundle.setClassLoader(CameraCaptureFragmentArgs::class.java.classLoader)
            // A missing key leaves origin null, matching the constructor default.
            if (bundle.containsKey("origin")) {
                result = bundle.getString("origin")
            }

            var videoInput: VideoInput? = null
            if (bundle.containsKey("videoInput")) {
                if (Parcelable::class.java.isAssignableFrom(VideoInput::class.java) ||
                    Serializable::class.java.isAssignableFrom(VideoInput::class.java)
                ) {
                    // A stored null gives a null videoInput.
                    videoInput = bundle["videoInput"] as VideoInput?
                } else {
                    throw UnsupportedOperationException(
                        (VideoInput::class.java
                            .toString() + " must implement Parcelable or Serializable or must be an Enum.")
                    )
                }
            }

            return CameraCaptureFragmentArgs(result, videoInput)
        }
    }
}
