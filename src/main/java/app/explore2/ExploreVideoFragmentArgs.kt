/*
 * Holds the arguments of the explore video screen and rebuilds them from a Bundle, checking that
 * each key is present and that the non-null ones hold a value.
 */
package app.explore2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExploreVideoFragmentArgs(
    val videoUrl:String,
    val deeplink:String?,
    val actionText:String
):NavArgs
{
    companion object
    {
        @JvmStatic
        fun fromBundle(bundle: Bundle):ExploreVideoFragmentArgs
        {
            bundle.classLoader = ExploreVideoFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are reported with different messages.
            if (!bundle.containsKey("videoUrl")) {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            val videoUrl = bundle.getString("videoUrl") ?: throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("deeplink")) {
                throw IllegalArgumentException("Required argument \"deeplink\" is missing and does not have an android:defaultValue")
            }
            // The deeplink key must be present but may hold null, unlike videoUrl and actionText.
            val deeplink = bundle.getString("deeplink")
            if (!bundle.containsKey("actionText")) {
                throw IllegalArgumentException("Required argument \"actionText\" is missing and does not have an android:defaultValue")
            }
            val actionText = bundle.getString("actionText") ?: throw IllegalArgumentException("Argument \"actionText\" is marked as non-null but was passed a null value.")

            // An empty string passes every check; only an absent key or a null value is rejected.
            return ExploreVideoFragmentArgs(videoUrl,deeplink,actionText)


        }
    }
}
