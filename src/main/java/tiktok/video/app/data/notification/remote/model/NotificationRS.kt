/*
 * Holds one notification as the server sends it and lets it pass between Android components as a
 * Parcelable. Moshi fills the fields from the snake_case JSON names given in the annotations.
 * writeToParcel and ParcelCreator.createFromParcel must keep the same field order, because a
 * Parcel is read back strictly in the order it was written.
 */
package tiktok.video.app.data.notification.remote.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import tiktok.video.app.data.notification.local.model.NotificationType

/**
 * type defaults to NotificationType.All.ordinal, which is 0 because All is the first entry, and
 * isRead defaults to false; these are the only properties the JSON may leave out.
 */
@JsonClass(generateAdapter = true)
@Keep
data class NotificationRS(
    @Json(name = "id") val id: Long,
    @Json(name = "deeplink") val deeplink: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "deleted_at") val deletedAt: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "body") val body: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "video_thumbnail") val videoThumbnail: String?,
    @Json(name = "type") val type: Int = NotificationType.All.ordinal,
    @Json(name = "is_read") var isRead: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
            writeString(deeplink)
            writeString(createdAt)
            writeString(updatedAt)
            writeString(deletedAt)
            writeString(title)
            writeString(body)
            writeString(image)
            writeString(videoThumbnail)
            writeInt(type)
            // The Boolean is stored as an Int, 1 for true and 0 for false; createFromParcel reads
            // any nonzero value back as true.
            writeInt(if (isRead) 1 else 0)
        }
    }

    class ParcelCreator: Parcelable.Creator<NotificationRS> {
        override fun createFromParcel(inParcel: Parcel): NotificationRS {
            return NotificationRS(
                inParcel.readLong(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readInt(),
                inParcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotificationRS?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NotificationRS> = ParcelCreator()
    }
}
