/*
 * The user model shared by JSON storage, mapping and parcelling. Moshi builds its adapter from the
 * constructor, and @Keep keeps shrinking from renaming or removing the class. writeToParcel and
 * CREATOR must agree field for field, because a parcel is read back strictly in write order.
 * Adding, removing or reordering a property therefore means changing the constructor,
 * writeToParcel and createFromParcel together. The count helpers give the short display form of
 * the stored counts.
 */
package tiktok.video.app.ui.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import util.NumberFormatter

/**
 * The signed-in or shown user. Field order is the one UserMapper and UserJsonAdapter pass; the
 * parcel carries the fields in the same order. Stored as JSON (UserLocalSourceImpl) through
 * UserJsonAdapter, which Moshi finds by this annotation.
 */
@Keep
@JsonClass(generateAdapter = true)
data class User(
    val id: Int,
    val uid: String,
    var username: String,
    var displayName: String,
    var bio: String?,
    var gender: String?,
    val email: String?,
    val isEmailVerified: Boolean,
    val phoneNumber: String?,
    val profilePic: String?,
    val coverImage: String?,
    var following: Boolean,
    val verified: Boolean,
    val original: Boolean,
    val popular: Boolean,
    val disabled: Boolean,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val followersCount: Long,
    val followingsCount: Long,
    val videosCount: Long,
    val videoLikesCount: Long,
    val videoViewsCount: Long,
    val isUserBlock: Boolean,
    val canUserUnblock: Boolean
) : Parcelable {

    /**
     * Formats on each call; nothing is cached, and videosCount and videoViewsCount have no
     * formatted helper here.
     */
    fun followerCount(): String = NumberFormatter.formatCount(followersCount)

    fun followingCount(): String = NumberFormatter.formatCount(followingsCount)

    fun likeCount(): String = NumberFormatter.formatCount(videoLikesCount)

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order here is the contract with createFromParcel: each write below is matched by the
        // read in the same position.
        out.writeInt(id)
        out.writeString(uid)
        out.writeString(username)
        out.writeString(displayName)
        out.writeString(bio)
        out.writeString(gender)
        out.writeString(email)
        // Booleans travel as ints, 1 for true and 0 for false; createFromParcel treats any
        // non-zero value as true.
        out.writeInt(if (isEmailVerified) 1 else 0)
        out.writeString(phoneNumber)
        out.writeString(profilePic)
        out.writeString(coverImage)
        out.writeInt(if (following) 1 else 0)
        out.writeInt(if (verified) 1 else 0)
        out.writeInt(if (original) 1 else 0)
        out.writeInt(if (popular) 1 else 0)
        out.writeInt(if (disabled) 1 else 0)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeString(deletedAt)
        // The five counts are written as longs, in the order the constructor lists them.
        out.writeLong(followersCount)
        out.writeLong(followingsCount)
        out.writeLong(videosCount)
        out.writeLong(videoLikesCount)
        out.writeLong(videoViewsCount)
        out.writeInt(if (isUserBlock) 1 else 0)
        out.writeInt(if (canUserUnblock) 1 else 0)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            // The three non-null strings, uid, username and displayName, go through orEmpty, so a
            // null read for them becomes "". The other strings keep null.
            override fun createFromParcel(parcel: Parcel): User = User(
                parcel.readInt(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            // Parcelable.Creator needs this for arrays of users; every slot starts null.
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
