/*
 * Navigation arguments for the hashtag detail screen, holding an optional tag string and an
 * optional HashTag object. toBundle writes both under fixed keys and fromBundle reads them back,
 * so the two methods must use the same key names. Equality and hashing cover both fields, so two
 * instances with equal contents compare equal.
 */
package app.hashtag.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.camera.actions.BundleUtils
import java.io.Serializable
import tiktok.video.app.ui.hashtag.model.HashTag

class HashtagDetailArgs(
        val hashtagString : String? = null,
        val hashtag : HashTag? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("hashtagString", this.hashtagString)
        // Which put call is used depends on the interfaces HashTag implements at runtime; if it
        // has neither, no hashtag entry is written.
        if (Parcelable::class.java.isAssignableFrom(HashTag::class.java)) {
            result.putParcelable("hashtag", this.hashtag as Parcelable?)
        }
        else if (Serializable::class.java.isAssignableFrom(HashTag::class.java)) {
            result.putSerializable("hashtag", this.hashtag as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HashtagDetailArgs {
            var __hashtagString : String? = null
            // The string is read only when BundleUtils.containsBundleKey returns true for this
            // key; otherwise it stays null.
            if (BundleUtils.containsBundleKey(bundle, "bundle", HashtagDetailArgs::class.java, "hashtagString")) {
                __hashtagString = bundle.getString("hashtagString")
            }
            var __hashtag : HashTag? = null
            // A missing key leaves the object null; a present key is cast back to HashTag, and the
            // method throws if HashTag is neither Parcelable nor Serializable.
            if (bundle.containsKey("hashtag")) {
                if (Parcelable::class.java.isAssignableFrom(HashTag::class.java) ||
                    Serializable::class.java.isAssignableFrom(HashTag::class.java)) {
                    __hashtag = bundle.get("hashtag") as HashTag?
                }
                else {
                    throw UnsupportedOperationException(
                            HashTag::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            return HashtagDetailArgs(__hashtagString, __hashtag)
        }
    }

    override fun equals(other : Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class.java != other::class.java) {
            return false
        }
        val that = other as HashtagDetailArgs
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
        // Example: with both fields null the result is 0; with only a string whose hash is h, the
        // result is 31 × h.
        result = 31 * result + (hashtagString?.hashCode() ?: 0)
        result = 31 * result + (hashtag?.hashCode() ?: 0)
        return result
    }

    override fun toString() : String = "HashtagDetailFragmentArgs(" +
            "hashtagString=" + hashtagString +
            ", hashtag=" + hashtag +
            ")"
}
