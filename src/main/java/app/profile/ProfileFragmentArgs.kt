/*
 * Profile screen arguments, written to and read from a Bundle under the keys user, userId,
 * userName and requestOrigin. toBundle and fromBundle use the same keys, so they must change
 * together. Absent keys read back as the defaults: -1 for userId and null for the rest.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tiktok.video.app.ui.profile.model.User

data class ProfileFragmentArgs(
    val user: User? = null,
    val userId: Int = -1,
    val userName: String? = null,
    val requestOrigin: String? = null,
) : NavArgs {


    fun toBundle(): Bundle {
        val result = Bundle()
        // User is stored as Parcelable if it implements that, otherwise as Serializable; if it
        // implements neither, no user key is written.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
            result.putParcelable("user", user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            result.putSerializable("user", user as Serializable?)
        }
        result.putInt("userId", userId)
        result.putString("userName", userName)
        result.putString("requestOrigin", requestOrigin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // Sets the class loader so the stored User can be unmarshalled.
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            var user: User? = null
            if (bundle.containsKey("user")) {
                if (Parcelable::class.java.isAssignableFrom(User::class.java) || Serializable::class.java.isAssignableFrom(User::class.java)) {
                    user = bundle.get("user") as User?
                } else {
                    // Reached only when the bundle holds a user but User supports neither form.
                    throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val userId = if (bundle.containsKey("userId")) bundle.getInt("userId") else -1
            val userName = if (bundle.containsKey("userName")) bundle.getString("userName") else null
            val requestOrigin = if (bundle.containsKey("requestOrigin")) bundle.getString("requestOrigin") else null
            return ProfileFragmentArgs(user, userId, userName, requestOrigin)
        }
    }
}
