/*
 * Holds the two navigation arguments for the comments screen and rebuilds them from a Bundle. Both
 * keys are required, and fromBundle throws IllegalArgumentException for the first one missing,
 * checking videoId before commentsCount.
 */
package app.comment.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommentsFragmentArgs(
    val videoId: Int,
    val commentsCount: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentsFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = CommentsFragmentArgs::class.java.classLoader
            val __videoId : Int
            if (bundle.containsKey("videoId")) {
                // containsKey is checked first because getInt returns 0 for a missing key, which
                // could not be told apart from a real id of 0.
                __videoId = bundle.getInt("videoId")
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            val __commentsCount : Long
            if (bundle.containsKey("commentsCount")) {
                __commentsCount = bundle.getLong("commentsCount")
            } else {
                throw IllegalArgumentException("Required argument \"commentsCount\" is missing and does not have an android:defaultValue")
            }
            return CommentsFragmentArgs(__videoId, __commentsCount)
        }
    }
}
