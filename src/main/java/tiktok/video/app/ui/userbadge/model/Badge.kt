/*
 * Makes a badge parcelable, with its guidelines nested inside it. createFromParcel must read
 * fields in exactly the order writeToParcel writes them. The nullable id is stored as a presence
 * marker plus a value, and the boolean is stored as an int. The guideline list is stored as a
 * count followed by each Guideline's own fields.
 */
package tiktok.video.app.ui.userbadge.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class Badge(
    val id: Int?,
    val name: String?,
    val type : String?,
    val status: String?,
    val message: String?,
    val badgeUrl: String?,
    val description: String?,
    val flag: Boolean = false,
    val guidelines: List<Guideline> = emptyList()
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 marks whether the id is present
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Written only after the marker 1, so the reader knows a value follows.
            out.writeInt(id)
        }
        out.writeString(name)
        out.writeString(type)
        out.writeString(status)
        out.writeString(message)
        out.writeString(badgeUrl)
        out.writeString(description)
        // The reader treats any nonzero int as true.
        out.writeInt(if (flag) 1 else 0)
        // The count tells the reader how many Guideline records follow. An empty list writes 0 and
        // nothing after it.
        out.writeInt(guidelines.size)
        guidelines.forEach { guideline ->
            guideline.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Badge> {
        override fun createFromParcel(parcel: Parcel): Badge {
            // A marker of 0 means no id follows. Any other marker means the next int is the id.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()
            val type = parcel.readString()
            val status = parcel.readString()
            val message = parcel.readString()
            val badgeUrl = parcel.readString()
            val description = parcel.readString()
            val flag = parcel.readInt() != 0
            val guidelinesSize = parcel.readInt()
            val guidelines = ArrayList<Guideline>(guidelinesSize)
            for (i in 0 until guidelinesSize) {
                // Uses Guideline's companion CREATOR directly, matching the writeToParcel calls
                // above without any per-item type header.
                guidelines.add(Guideline.createFromParcel(parcel))
            }
            return Badge(id, name, type, status, message, badgeUrl, description, flag, guidelines)
        }

        override fun newArray(size: Int): Array<Badge?> = arrayOfNulls(size)
    }
}
