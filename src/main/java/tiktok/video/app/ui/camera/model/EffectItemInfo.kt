/*
 * Describes one selectable effect tile by an id plus integer references for its label, image and
 * selected overlay colour, and carries it through a Parcel. The writer and EffectItemInfoCreator
 * use the same four-int order. Two shared default lists supply the speed choices and the sound
 * choices.
 */
package tiktok.video.app.ui.camera.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tiktok.video.app.R

/**
 * Only selectedOverlayColor is var, so id, name and image are fixed once the item is built. In the
 * lists below, name and image take R.string and R.drawable values, which makes them resource
 * references rather than text or bitmaps.
 */
@Keep data class EffectItemInfo(
    val id: Int,
    val name: Int,
    val image: Int,
    var selectedOverlayColor: Int
) : Parcelable {

    /**
     * The four ints are written in the order id, name, image, selectedOverlayColor. Every slot is
     * an int, so reordering here without changing the creator would silently swap fields rather
     * than fail.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(name)
        out.writeInt(image)
        out.writeInt(selectedOverlayColor)
    }

    override fun describeContents() = 0

    class EffectItemInfoCreator : Parcelable.Creator<EffectItemInfo> {
        override fun createFromParcel(parcel: Parcel) = EffectItemInfo(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<EffectItemInfo?>(size)
    }

    companion object {
        @JvmField val CREATOR = EffectItemInfoCreator()

        /**
         * The ids here are -1 and 1, so they are not list positions, and a lookup should match on
         * id. Each list is a single shared MutableList exposed as a field, so adding or removing
         * items, or editing an item's selectedOverlayColor, is seen by every user.
         */
        @JvmField val DEFAULT_SPEED_ITEM_LIST = mutableListOf(
            EffectItemInfo(
                id = -1,
                name = R.string.label_speed_normal,
                image = R.drawable.ic_effect_speed_normal,
                selectedOverlayColor = R.color.colorBabyPink
            ),
            EffectItemInfo(
                id = 1,
                name = R.string.label_speed_2_times_speed,
                image = R.drawable.ic_effect_speed_2x,
                selectedOverlayColor = R.color.colorBabyPink
            )
        )

        /**
         * The ids are unique but not in list order. Id 3 sits at index 2 and id 2 at index 3, so
         * for those entries a lookup by index cannot stand in for a lookup by id.
         */
        @JvmField val DEFAULT_SOUND_ITEM_LIST = mutableListOf(
            EffectItemInfo(
                id = 0,
                name = R.string.label_sound_ahem,
                image = R.drawable.ic_effect_sound_ahem,
                selectedOverlayColor = 2131100330
            ),
            EffectItemInfo(
                id = 1,
                name = R.string.label_sound_ahem_1,
                image = R.drawable.ic_effect_sound_dad_joke,
                selectedOverlayColor = 2131100331
            ),
            EffectItemInfo(
                id = 3,
                name = R.string.label_sound_all_eyes_on_me,
                image = R.drawable.ic_effect_sound_all_eyes,
                selectedOverlayColor = 2131100324
            ),
            EffectItemInfo(
                id = 2,
                name = R.string.label_sound_all_eyes_on_me_2,
                image = R.drawable.ic_effect_sound_all_eyes_2,
                selectedOverlayColor = 2131099753
            ),
            EffectItemInfo(
                id = 4,
                name = R.string.label_sound_blue_danube,
                image = R.drawable.ic_effect_sound_blue_danube,
                selectedOverlayColor = R.color.colorWarmGrey
            ),
            EffectItemInfo(
                id = 5,
                name = R.string.label_sound_happy_song,
                image = R.drawable.ic_effect_sound_happy_song,
                selectedOverlayColor = 2131099810
            ),
            EffectItemInfo(
                id = 6,
                name = R.string.label_sound_interview,
                image = R.drawable.ic_effect_sound_interview,
                selectedOverlayColor = R.color.color262626
            ),
            EffectItemInfo(
                id = 7,
                name = R.string.label_sound_happy_song_2,
                image = R.drawable.ic_effect_sound_happy_song_2,
                selectedOverlayColor = 2131099809
            ),
            EffectItemInfo(
                id = 8,
                name = R.string.label_sound_baby_berry,
                image = R.drawable.ic_effect_sound_baby_berry,
                selectedOverlayColor = 2131099822
            ),
            EffectItemInfo(
                id = 9,
                name = R.string.label_sound_so_much_fun,
                image = R.drawable.ic_effect_sound_so_much_fun,
                selectedOverlayColor = R.color.colorSeaweedGreen
            ),
            EffectItemInfo(
                id = 10,
                name = R.string.label_sound_dance_vibe,
                image = R.drawable.ic_effect_sound_dance_vibe,
                selectedOverlayColor = 2131099818
            )
        )
    }
}
