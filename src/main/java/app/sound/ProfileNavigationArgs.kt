/*
 * Holds the arguments for the navigation action to the profile screen and packs them into a new
 * Bundle each time the navigation library reads arguments; the defaults of -1 and null mean the id
 * or value is absent.
 */
package app.sound

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections
import tiktok.video.app.R
import tiktok.video.app.ui.profile.model.User

data class ProfileNavigationArgs(
    val user: User? = null,
    val userId: Int = -1,
    val userName: String? = null,
    val requestOrigin: String? = null
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Which put call stores user is chosen at runtime from the interfaces User's class
            // implements, and if it implements neither, no user entry is written.
            if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                result.putParcelable("user", this.user as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                result.putSerializable("user", this.user as Serializable?)
            }
            result.putInt("userId", this.userId)
            result.putString("userName", this.userName)
            result.putString("requestOrigin", this.requestOrigin)
            return result
        }

    override val actionId: Int
        get() = R.id.action_profile

    override fun toString(): String =
        "ActionSoundDetailFragmentToProfileFragment(user=$user, userId=$userId, userName=$userName, requestOrigin=$requestOrigin)"

}
