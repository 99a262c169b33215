/*
 * Holds the single videoId navigation argument and rebuilds it from a Bundle, failing when the key
 * is absent; equality, hashing and text form depend only on videoId.
 */
package app.fragment.injection

import android.os.Bundle
import androidx.navigation.NavArgs
import app.camera.actions.BundleUtils

class FeedItemActionArgs(
    val videoId: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedItemActionArgs {
            val __videoId: Int
            // A missing key throws instead of falling back, because videoId has no default value.
            if (BundleUtils.containsBundleKey(bundle, "bundle", FeedItemActionArgs::class.java, "videoId")) {
                __videoId = bundle.getInt("videoId")
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            return FeedItemActionArgs(__videoId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeedItemActionArgs) {
            return false
        }
        return videoId == other.videoId
    }

    override fun hashCode(): Int {
        // The Int id serves directly as the hash, which stays consistent with equals comparing
        // only videoId.
        return videoId
    }

    override fun toString(): String {
        return "FeedItemActionFragmentArgs(videoId=$videoId)"
    }
}
