/*
 * Carries a username, a display name and an optional gender and bio. Moshi annotations map it to
 * snake_case JSON, and a hand-written Parcelable implementation lets Android copy it into and out
 * of a Parcel.
 */
package tiktok.video.app.data.user.remote.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UpdateUserRQ(
  @Json(name = "username") val username: String,
  @Json(name = "display_name") val displayName: String,
  @Json(name = "gender") val gender: String?,
  @Json(name = "bio") val bio: String?
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    i: Int
  ) {
    // The write order must match the read order in createFromParcel: username, display_name,
    // gender, bio.
    parcel.run {
      writeString(username)
      writeString(displayName)
      writeString(gender)
      writeString(bio)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UpdateUserRQ> =
      object : Parcelable.Creator<UpdateUserRQ> {
        override fun createFromParcel(parcel: Parcel): UpdateUserRQ {
          // The !! on the first two reads throws NullPointerException if those slots held null;
          // gender and bio may come back null.
          return UpdateUserRQ(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
          )
        }

        override fun newArray(size: Int): Array<UpdateUserRQ?> {
          return arrayOfNulls(size)
        }
      }
  }
}
