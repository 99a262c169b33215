/*
 * Holds one notification for the list screen, with three added behaviours: a relative-age label,
 * newest-first ordering and Parcel round-tripping. getElapsedDuration and compareTo both parse
 * createdAt with DateParser, so both depend on the format of that field. writeToParcel and
 * ParcelCreator must handle the eleven fields in the same order and with the same encodings: type
 * as its enum name and isRead as an int.
 */
package tiktok.video.app.ui.notification.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import androidx.annotation.Keep
import util.FontLoader
import app.util.CustomTypefaceSpan
import time.DateParser
import tiktok.video.app.R
import tiktok.video.app.data.notification.local.model.NotificationType

@Keep
data class NotificationData(
    val id: Long,
    val deeplink: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val title: String?,
    val body: String?,
    val image: String?,
    val videoThumbnail: String?,
    val type: NotificationType = NotificationType.All,
    var isRead: Boolean = false
) : Parcelable, Comparable<NotificationData> {

    /**
     * Picks the largest whole unit elapsed since createdAt. The difference is taken as an absolute
     * value, so a future date counts the same as a past one. For 90000 seconds this gives 1500
     * minutes, 25 hours and 1 day, so the label is "1 day". Under 60 seconds it gives "Just now".
     */
    fun getElapsedDuration(context: Context):Spanned{
        if (createdAt.isNullOrBlank()) return SpannableString("")
        var subString: String = ""
        val builder = SpannableStringBuilder()
        // If the font cannot be loaded, nothing is appended and the result is empty.
        FontLoader.getFont(context, R.font.gordita_regular)?.let {
            val span  = CustomTypefaceSpan(it)
            val start = builder.length

            try {

                val seconds = Math.abs(
                    DateParser.parse(createdAt)
                        .toInstant()
                        .toEpochMilli() - System.currentTimeMillis()
                ) / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                val days = hours / 24

                // Integer division truncates, so 47 hours still gives days = 1 and the label "1
                // day".
                subString = if (days != 0L) {
                    if (days <= 1) "$days day" else "$days days"
                } else if (hours != 0L) {
                    if (hours <= 1) "$hours hr" else "$hours hrs"
                } else if (minutes != 0L)
                    if (minutes <= 1) "$minutes m" else "$minutes m"
                else "Just now"
            } catch (e: Exception) {
                // Unparsable date: the text stays empty
            }

            builder.append(subString)
            // start is 0 because the builder is still empty, so the font covers the whole label;
            // an empty label gets a zero-length span.
            builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return SpannedString(builder)
    }

    /**
     * Orders newest first: a later createdAt returns -1 and sorts ahead. A missing createdAt on
     * this side is checked first and also returns -1. Parse exceptions here reach the caller of
     * the sort.
     */
    override fun compareTo(other: NotificationData): Int {
        return if (this.createdAt.isNullOrEmpty()) -1 else if (other.createdAt.isNullOrEmpty()) 1 else if (DateParser.parse(this.createdAt)
                .toInstant()
                .toEpochMilli() == DateParser.parse(other.createdAt)
                .toInstant()
                .toEpochMilli()
        ) 0 else if (DateParser.parse(this.createdAt)
                .toInstant()
                .toEpochMilli() < DateParser.parse(other.createdAt)
                .toInstant()
                .toEpochMilli()
        ) 1 else -1
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            // Reads in the same order writeToParcel writes; type is rebuilt with valueOf, so the
            // stored name must match an existing NotificationType constant.
            return NotificationData(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                NotificationType.valueOf(parcel.readString()!!),
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(deeplink)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeString(deletedAt)
        out.writeString(title)
        out.writeString(body)
        out.writeString(image)
        out.writeString(videoThumbnail)
        // Stored by name rather than ordinal, so reordering the enum does not change how stored
        // values read back.
        out.writeString(type.name)
        // Written as 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(if (isRead) 1 else 0)
    }
}
