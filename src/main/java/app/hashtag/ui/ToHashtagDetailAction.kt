/*
 * Navigation directions from the hashtag list screen to the hashtag detail screen, created by
 * HashtagClickHandler with the tag string. Its bundle keys match the ones
 * HashtagDetailArgs.fromBundle reads, so the detail screen can rebuild its arguments from them.
 * Equality and hashing compare both fields.
 */
package app.hashtag.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tiktok.video.app.R
import tiktok.video.app.ui.hashtag.model.HashTag

class ToHashtagDetailAction(
        val hashtagString:String? = null,
        val hashtag: HashTag? = null
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key is written even when the string is null, so it is present in every bundle.
            result.putString("hashtagString", this.hashtagString)
            // Which put call is used depends on the interfaces HashTag implements; if it has
            // neither, no hashtag entry is written.
            if (Parcelable::class.java.isAssignableFrom(HashTag::class.java)) {
                result.putParcelable("hashtag", this.hashtag as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(HashTag::class.java)) {
                result.putSerializable("hashtag", this.hashtag as Serializable?)
            }
            return result
        }

    override val actionId: Int = R.id.action_hashtagListFragment_to_hashtagDetailFragment

    override fun equals(other : Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class.java != other::class.java) {
            return false
        }
        val that = other as ToHashtagDetailAction
        if (this.hashtagString != that.hashtagString) {
            return false
        }
        if (this.hashtag != that.hashtag) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (hashtagString?.hashCode() ?: 0)
        // Example: the string "a" (hash 97) with no hashtag gives 97, then 31 × 97 = 3007.
        result = 31 * result + (hashtag?.hashCode() ?: 0)
        return result
    }

    override fun toString() : String = "ActionHashtagListFragmentToHashtagDetailFragment(" +
            "hashtagString=" + hashtagString +
            ", hashtag=" + hashtag +
            ")"
}
