/*
 * Carries a Video as a navigation argument and converts it to and from a Bundle under the key
 * video; equals, hashCode and toString all delegate to that video.
 */
package app.fragment.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.camera.actions.BundleUtils
import java.io.Serializable
import tiktok.video.app.ui.video.model.Video

class UserVideoActionBottomSheetArgs(
    val video: Video,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These class checks run at runtime on Video's type, so the Parcelable branch wins when
        // both interfaces apply, and if neither applies the method throws before anything is
        // written.
        if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
            result.putParcelable("video", this.video as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
            result.putSerializable("video", this.video as Serializable)
        } else {
            throw UnsupportedOperationException(Video::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserVideoActionBottomSheetArgs) {
            return false
        }
        // Equality relies on Video's own equals.
        return video == other.video
    }

    override fun hashCode(): Int {
        return video.hashCode()
    }

    override fun toString(): String {
        return "UserVideoActionBottomSheetArgs(video=$video)"
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): UserVideoActionBottomSheetArgs {
            val __video : Video?
            if (BundleUtils.containsBundleKey(bundle, "bundle", UserVideoActionBottomSheetArgs::class.java, "video")) {
                if (Parcelable::class.java.isAssignableFrom(Video::class.java) || Serializable::class.java.isAssignableFrom(Video::class.java)) {
                    // bundle.get returns whatever was stored, and the cast accepts a value written
                    // by either branch of toBundle; a stored value that is not a Video throws
                    // ClassCastException.
                    __video = bundle.get("video") as Video?
                } else {
                    throw UnsupportedOperationException(Video::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
            }
            if (__video == null) {
                throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
            }
            return UserVideoActionBottomSheetArgs(__video)
        }
    }
}
