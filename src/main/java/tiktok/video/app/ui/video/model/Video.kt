/*
 * Video holds one post's data and can be passed between Android components as a Parcelable.
 * writeToParcel flattens every field into a Parcel in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order to rebuild the object. The nested User and Sound are handled
 * by their own parcel code. The counters and several flags are mutable, so they can be changed in
 * place after construction. likeCount and viewCount turn the raw like and view totals into display
 * text through NumberFormatter.
 */
package tiktok.video.app.ui.video.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import util.NumberFormatter

import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.sound.model.Sound

@Keep
data class Video(
    val id: Int,
    val url: String,
    val hlsUrl: String?,
    val description: String,
    val isLiked: Boolean,
    val thumbnail: String,
    val gif: String,
    var isPrivate: Boolean,
    var isPinned: Boolean,
    val user: User?,
    val sound: Sound?,
    var commentsAllowed: Boolean,
    var duetsAllowed: Boolean,
    var likesCount: Long,
    var commentsCount: Long,
    var viewsCount: Long,
    var sharesCount: Long,
    val userId: Int,
    val soundId: Int,
    val isOriginalSound: Boolean,
    val isDuet: Boolean,
    val promoLink: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?
) : Parcelable {
    fun likeCount(): String = NumberFormatter.formatCount(likesCount)

    fun viewCount(): String = NumberFormatter.formatCount(viewsCount)

    /**
     * Fields are written by position, with no names or tags, so any added, removed or reordered
     * write must be mirrored in createFromParcel, or every later read is misaligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(url)
        out.writeString(hlsUrl)
        out.writeString(description)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        out.writeInt(if (isLiked) 1 else 0)
        out.writeString(thumbnail)
        out.writeString(gif)
        out.writeInt(if (isPrivate) 1 else 0)
        out.writeInt(if (isPinned) 1 else 0)
        // A leading 0/1 marks whether the nested parcelable follows
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }
        if (sound == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sound.writeToParcel(out, flags)
        }
        out.writeInt(if (commentsAllowed) 1 else 0)
        out.writeInt(if (duetsAllowed) 1 else 0)
        out.writeLong(likesCount)
        out.writeLong(commentsCount)
        out.writeLong(viewsCount)
        out.writeLong(sharesCount)
        out.writeInt(userId)
        out.writeInt(soundId)
        out.writeInt(if (isOriginalSound) 1 else 0)
        out.writeInt(if (isDuet) 1 else 0)
        out.writeString(promoLink)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeString(deletedAt)
    }

    /**
     * Returning zero reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                // Arguments are read in exactly the order writeToParcel wrote them. For each
                // nullable nested object, its 0/1 flag is read first, and only a nonzero flag lets
                // User.CREATOR or Sound.CREATOR consume that object's inline fields.
                return Video(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Sound.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of the requested size filled with nulls, for the framework to
            // populate.
            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }
}
