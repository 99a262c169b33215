/*
 * Holds one language entry from JSON. code, name and nativename are required, and isChecked is a
 * var, so it can be changed after parsing.
 */
package tiktok.video.app.data.user.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LanguageRS(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "initial_char")
    val nativeCode: String?,
    @Json(name = "nativename")
    val nativeName: String,
    @Json(name = "filtered_language")
    var isChecked: Boolean?,
)
