/*
 * Holds the navigation arguments of the user badge detail screen and rebuilds them from a Bundle,
 * requiring a badge that is not null.
 */
package yl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tiktok.video.app.ui.userbadge.model.Badge

data class UserBadgeDetailFragmentArgs(val badge: Badge) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): UserBadgeDetailFragmentArgs {
            // The class loader is set so the Bundle can unmarshal the Badge type when it is read.
            bundle.classLoader = UserBadgeDetailFragmentArgs::class.java.classLoader
            // A missing key fails at once, because this argument has no default value.
            if (!bundle.containsKey("badge")) {
                throw IllegalArgumentException("Required argument \"badge\" is missing and does not have an android:defaultValue")
            }
            // Badge must be Parcelable or Serializable to travel in a Bundle; if it is neither, an
            // UnsupportedOperationException is thrown.
            if (!Parcelable::class.java.isAssignableFrom(Badge::class.java) &&
                !Serializable::class.java.isAssignableFrom(Badge::class.java)
            ) {
                throw UnsupportedOperationException(
                    Badge::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The value is read as nullable, so an explicit null is reported separately from a
            // missing key.
            val badge = bundle["badge"] as Badge?
            if (badge == null) {
                throw IllegalArgumentException("Argument \"badge\" is marked as non-null but was passed a null value.")
            }
            return UserBadgeDetailFragmentArgs(badge as Badge)
        }

    }

}
