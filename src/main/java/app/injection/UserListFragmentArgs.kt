/*
 * Carries the user-list screen's navigation arguments, a required list type and a user id
 * defaulting to -1, and converts them to and from a Bundle. toBundle writes both keys, and
 * fromBundle reads them back, filling in -1 for a missing id and rejecting a missing or null type
 * with IllegalArgumentException.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tiktok.video.app.ui.profile.model.ListType

data class UserListFragmentArgs(
  val filterType: ListType,
  val userId: Int = -1,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("userId", this.userId)
    // ListType is stored as a Parcelable if it implements that, otherwise as a Serializable, and
    // an enum type takes the second branch because enums are Serializable.
    if (Parcelable::class.java.isAssignableFrom(ListType::class.java)) {
      result.putParcelable("filterType", this.filterType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ListType::class.java)) {
      result.putSerializable("filterType", this.filterType as Serializable)
    } else {
      throw UnsupportedOperationException(ListType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserListFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the app's own Parcelable classes stored
      // under filterType.
      bundle.setClassLoader(UserListFragmentArgs::class.java.classLoader)
      val __filterType : ListType?
      val __userId : Int
      if (bundle.containsKey("userId")) {
        __userId = bundle.getInt("userId")
      } else {
        __userId = -1
      }
      if (bundle.containsKey("filterType")) {
        if (Parcelable::class.java.isAssignableFrom(ListType::class.java) ||
            Serializable::class.java.isAssignableFrom(ListType::class.java)) {
          // bundle.get returns an untyped value, so a value of another type stored under this key
          // fails here with ClassCastException.
          __filterType = bundle.get("filterType") as ListType?
        } else {
          throw UnsupportedOperationException(ListType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__filterType == null) {
          throw IllegalArgumentException("Argument \"filterType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterType\" is missing and does not have an android:defaultValue")
      }
      return UserListFragmentArgs(__filterType, __userId)
    }
  }
}
