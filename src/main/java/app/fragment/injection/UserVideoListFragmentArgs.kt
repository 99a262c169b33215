/*
 * Navigation arguments for a user's video list, carrying the parent back-stack entry id, the
 * profile video type and a start position. toBundle and fromBundle use the same three keys. A
 * bundle written by toBundle therefore reads back as an equal instance.
 */
package app.fragment.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tiktok.video.app.ui.profile.ProfileVideoType

data class UserVideoListFragmentArgs(
    val parentEntryId: Int,
    val videoType: ProfileVideoType,
    val startPosition: Int = 0,
) : NavArgs {
    override fun toString(): String =
        "UserVideoListContainerFragmentArgs(parentEntryId=$parentEntryId, videoType=$videoType, startPosition=$startPosition)"

    /** The arguments under the keys fromBundle reads; the enum travels as a Serializable. */
    fun toBundle(): Bundle = Bundle().apply {
        putInt("parentEntryId", parentEntryId)
        putSerializable("videoType", videoType)
        putInt("startPosition", startPosition)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserVideoListFragmentArgs {
            // The class loader is set before any read, so the serialized video type can be
            // unmarshalled.
            bundle.setClassLoader(UserVideoListFragmentArgs::class.java.classLoader)
            // A missing start position falls back to 0, the same as the constructor default.
            val startPosition = if (bundle.containsKey("startPosition")) bundle.getInt("startPosition") else 0
            // parentEntryId has no default, so an absent key throws instead of reading 0.
            if (!bundle.containsKey("parentEntryId")) {
                throw IllegalArgumentException("Required argument \"parentEntryId\" is missing and does not have an android:defaultValue")
            }
            val parentEntryId = bundle.getInt("parentEntryId")
            // The key must be present even though its value is checked for null below.
            if (!bundle.containsKey("videoType")) {
                throw IllegalArgumentException("Required argument \"videoType\" is missing and does not have an android:defaultValue")
            }
            // A runtime check that the type can travel in a Bundle. It passes whenever the type is
            // Parcelable or Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ProfileVideoType::class.java) &&
                !Serializable::class.java.isAssignableFrom(ProfileVideoType::class.java)
            ) {
                throw UnsupportedOperationException(
                    ProfileVideoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A value of another type throws ClassCastException here, and a stored null is
            // rejected by the elvis branch.
            val videoType = bundle.get("videoType") as ProfileVideoType?
                ?: throw IllegalArgumentException("Argument \"videoType\" is marked as non-null but was passed a null value.")
            return UserVideoListFragmentArgs(parentEntryId, videoType, startPosition)
        }
    }
}
