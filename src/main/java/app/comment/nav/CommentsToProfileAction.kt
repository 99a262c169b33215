/*
 * Describes a navigation from the comments screen to the profile screen, carrying an optional
 * user, a numeric id that defaults to -1, a name and an origin tag. Each read of arguments builds
 * a new Bundle with these under fixed keys, and equals, hashCode and toString all cover the same
 * four values, so two actions built with equal values compare equal.
 */
package app.comment.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tiktok.video.app.R
import tiktok.video.app.ui.profile.model.User

class CommentsToProfileAction(
    val user: User? = null, val userId: Int = -1, val userName: String? = null,
    val requestOrigin: String? = null
) : NavDirections {
    override val actionId: Int = R.id.action_commentsFragment_to_profileFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // User goes in as Parcelable when its class implements it, otherwise as Serializable;
            // if it is neither, the user key is simply left out while the other keys are still
            // written.
            if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                result.putParcelable("user", this.user as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                result.putSerializable("user", this.user as Serializable?)
            }
            // userId is always written, so a caller that gave no id gets -1 rather than a missing
            // key.
            result.putInt("userId", this.userId)
            result.putString("userName", this.userName)
            result.putString("requestOrigin", this.requestOrigin)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentsToProfileAction) return false
        if (user != other.user) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (requestOrigin != other.requestOrigin) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, matching equals, where two nulls compare equal.
        var result = user?.hashCode() ?: 0
        result = 31 * result + userId
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (requestOrigin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionCommentsFragmentToProfileFragment(user=$user, userId=$userId, userName=$userName, requestOrigin=$requestOrigin)"
    }
}
