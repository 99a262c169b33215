/*
 * Response body carrying a single suggested username, read from the username JSON key.
 */
package tiktok.video.app.data.video.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UsernameSuggestionRS(

    @Json(name = "username")
    val username: String

)
