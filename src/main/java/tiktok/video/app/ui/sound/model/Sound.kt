package tiktok.video.app.ui.sound.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tiktok.video.app.ui.profile.model.User
import util.NumberFormatter

/**
 * A remote or device sound. Field order is the one SoundListViewModel passes; device sounds carry
 * their file path as url.
 */
@Keep
data class Sound(
    val id: Int,
    val name: String?,
    val description: String?,
    val url: String,
    val thumbnail: String?,
    val isOriginal: Boolean,
    val userId: Int,
    val user: User?,
    val isLiked: Boolean,
    val likesCount: Long,
    val videosCount: Long,
    val duration: Long,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    /** Set while the sound picker plays this sound's preview (SoundListViewModel.setSoundFavorite); kept out of the parcel. */
    val isPlaying: Boolean = false
) : Parcelable {

    fun videoCount(): String = NumberFormatter.formatCount(videosCount)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(url)
        out.writeString(thumbnail)
        out.writeInt(if (isOriginal) 1 else 0)
        out.writeInt(userId)
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }
        out.writeInt(if (isLiked) 1 else 0)
        out.writeLong(likesCount)
        out.writeLong(videosCount)
        out.writeLong(duration)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeString(deletedAt)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sound> = object : Parcelable.Creator<Sound> {
            override fun createFromParcel(parcel: Parcel): Sound = Sound(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString().orEmpty(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Sound?> = arrayOfNulls(size)
        }
    }
}
