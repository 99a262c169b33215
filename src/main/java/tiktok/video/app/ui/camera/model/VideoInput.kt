/*
 * Holds the choices made while recording and posting a video, such as sound, duet source, file
 * paths, privacy, language and categories, so they can be passed between Android components as a
 * Parcelable. `update` merges another instance into this one. `writeToParcel` and
 * `createFromParcel` must keep the same field order, because a Parcel is read back strictly by
 * position.
 */
package tiktok.video.app.ui.camera.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable

@Keep
data class VideoInput(
    var soundId: Int = -1,
    var soundName: String? = null,
    var soundPath: String? = null,
    var hashtag: String? = null,
    var competitionId: Int = -1,
    var duetUsername: String? = null,
    var duetAllowed: Boolean = true,
    var duetOriginalVideoPath: String? = null,
    var generatedVideoPath: String? = null,
    var processedVideoPath: String? = null,
    var isFromDeeplink: Boolean = false,
    var contentSource: String? = null,
    var description: String? = null,
    var isPrivate: Boolean = false,
    var commentsAllowed: Boolean = true,
    var languageCode: String? = null,
    var selectedCategories: MutableList<String> = mutableListOf()
) : BaseObservable(), Parcelable {

    // Copies every field from videoInput; its categories are appended to the current ones.
    fun update(videoInput: VideoInput) {
        // Plain assignments go straight to the fields, so no BaseObservable change callbacks fire
        // here.
        this.soundId = videoInput.soundId
        this.soundName = videoInput.soundName
        this.soundPath = videoInput.soundPath
        this.hashtag = videoInput.hashtag
        this.competitionId = videoInput.competitionId
        this.duetUsername = videoInput.duetUsername
        this.duetOriginalVideoPath = videoInput.duetOriginalVideoPath
        this.duetAllowed = videoInput.duetAllowed
        this.generatedVideoPath = videoInput.generatedVideoPath
        this.processedVideoPath = videoInput.processedVideoPath
        this.isFromDeeplink = videoInput.isFromDeeplink

        this.contentSource = videoInput.contentSource
        this.description = videoInput.description
        this.isPrivate = videoInput.isPrivate
        this.commentsAllowed = videoInput.commentsAllowed
        this.languageCode = videoInput.languageCode

        // Categories are merged rather than replaced, so duplicates survive: [a] updated with [a,
        // b] becomes [a, a, b].
        this.selectedCategories.addAll(videoInput.selectedCategories)
    }

    /**
     * Every write here pairs with the read at the same position in `createFromParcel`, so adding
     * or reordering a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(soundId)
        parcel.writeString(soundName)
        parcel.writeString(soundPath)
        parcel.writeString(hashtag)
        parcel.writeInt(competitionId)
        parcel.writeString(duetUsername)
        // Booleans travel as 1 or 0 and are read back with `!= 0`.
        parcel.writeInt(if (duetAllowed) 1 else 0)
        parcel.writeString(duetOriginalVideoPath)
        parcel.writeString(generatedVideoPath)
        parcel.writeString(processedVideoPath)
        parcel.writeInt(if (isFromDeeplink) 1 else 0)
        parcel.writeString(contentSource)
        parcel.writeString(description)
        parcel.writeInt(if (isPrivate) 1 else 0)
        parcel.writeInt(if (commentsAllowed) 1 else 0)
        parcel.writeString(languageCode)
        parcel.writeStringList(selectedCategories)
    }

    /**
     * Returns 0 because no fields hold file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, which this companion's
     * name provides.
     */
    companion object CREATOR : Parcelable.Creator<VideoInput> {
        override fun createFromParcel(parcel: Parcel): VideoInput {
            // Positional arguments follow the constructor order, which matches the write order,
            // including `duetAllowed` before `duetOriginalVideoPath`.
            return VideoInput(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.createStringArrayList()!!
            )
        }

        /**
         * Fills the array with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<VideoInput?> {
            return arrayOfNulls(size)
        }
    }
}
