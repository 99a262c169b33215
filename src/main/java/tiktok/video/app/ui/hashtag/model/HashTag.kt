/*
 * HashTag is a hashtag model that formats its counts for display and can be passed through an
 * Android Parcel. writeToParcel and HashTagCreator must handle the fields in exactly the same
 * order and encoding. The nullable competitions list is written as a presence flag, then its size,
 * then each Competition.
 */
package tiktok.video.app.ui.hashtag.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import formatting.formatCount
import tiktok.video.app.ui.competition.model.Competition

@Keep
data class HashTag(
    val id: Int,
    val tag: String,
    val videosCount: Long,
    val videoViewsCount: Long,
    val videoLikesCount: Long,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val competitions: List<Competition>?
) : Parcelable {
    // First competition that has no stop date
    fun firstCompetition(): Competition? = competitions.orEmpty().firstOrNull { it.stopAt.isNullOrEmpty() }

    /**
     * The three count methods return display text built with formatCount from the raw long
     * counters.
     */
    fun likesCount(): String = videoLikesCount.formatCount()

    fun videosCount(): String = videosCount.formatCount()

    fun viewsCount(): String = videoViewsCount.formatCount()

    override fun describeContents(): Int = 0

    /**
     * Any change to this field order must be mirrored in createFromParcel, or later fields are
     * read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(tag)
            writeLong(videosCount)
            writeLong(videoViewsCount)
            writeLong(videoLikesCount)
            writeString(createdAt)
            writeString(updatedAt)
            writeString(deletedAt)

            // The flag keeps null apart from empty. A null list writes just 0, and an empty list
            // writes 1 then 0 and reads back as an empty list rather than null.
            competitions.also {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)

                    it.forEach { competition -> competition.writeToParcel(this, flags) }
                }
            }
        }
    }

    class HashTagCreator : Parcelable.Creator<HashTag> {
        override fun createFromParcel(parcel: Parcel): HashTag {
            return parcel.run {
                HashTag(
                    id = readInt(),
                    tag = readString()!!,
                    videosCount = readLong(),
                    videoViewsCount = readLong(),
                    videoLikesCount = readLong(),
                    createdAt = readString(),
                    updatedAt = readString(),
                    deletedAt = readString(),
                    competitions = when (readInt()) {
                        // Any non-zero flag is taken as present, and the next int is then read as
                        // the number of competitions.
                        0 -> null
                        else -> List(readInt()) { Competition.CREATOR.createFromParcel(this) }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<HashTag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HashTag> = HashTagCreator()
    }
}
