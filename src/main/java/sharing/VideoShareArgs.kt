/*
 * Holds the share screen's navigation argument and rebuilds it from a Bundle. fromBundle needs a
 * non-null "video" entry: a missing key or null value throws IllegalArgumentException, and a Video
 * type that is neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package sharing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tiktok.video.app.ui.video.model.Video
import java.io.Serializable

data class VideoShareArgs(
  val video: Video
): NavArgs {

  override fun toString(): String {
    return "ShareVideoFragmentArgs(video=" + video + ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VideoShareArgs {
      // Set before reading so bundle.get can unmarshal the Video class.
      bundle.classLoader = VideoShareArgs::class.java.classLoader
      val video : Video?
      if (bundle.containsKey("video")) {
        if (Parcelable::class.java.isAssignableFrom(Video::class.java) ||
          Serializable::class.java.isAssignableFrom(Video::class.java)) {
          video = bundle.get("video") as Video?
          if (video == null) {
            throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Video::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
      }
      return VideoShareArgs(video)
    }
  }
}
