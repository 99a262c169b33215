/*
 * Rebuilds the post screen's navigation arguments from a Bundle and requires a non-null VideoInput
 * stored under the key "videoInput".
 */
package postvideo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tiktok.video.app.ui.camera.model.VideoInput
import java.io.Serializable

data class PostVideoFragmentArgs(public val videoInput: VideoInput) : NavArgs {
  public companion object {
    @JvmStatic
  public fun fromBundle(bundle: Bundle): PostVideoFragmentArgs {
      // The class loader is set before reading so the bundle can rebuild a VideoInput stored in
      // it.
      bundle.setClassLoader(PostVideoFragmentArgs::class.java.classLoader)
      val __videoInput : VideoInput?
      if (bundle.containsKey("videoInput")) {
        // This test looks at the VideoInput class, not at the stored value, so if the type is
        // neither Parcelable nor Serializable every bundle holding the key fails.
        if (Parcelable::class.java.isAssignableFrom(VideoInput::class.java) ||
            Serializable::class.java.isAssignableFrom(VideoInput::class.java)) {
          __videoInput = bundle.get("videoInput") as VideoInput?
        } else {
          throw UnsupportedOperationException(VideoInput::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key and a key holding null are reported as separate errors.
        if (__videoInput == null) {
          throw IllegalArgumentException("Argument \"videoInput\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoInput\" is missing and does not have an android:defaultValue")
      }
      return PostVideoFragmentArgs(__videoInput)
    }
  }
}
