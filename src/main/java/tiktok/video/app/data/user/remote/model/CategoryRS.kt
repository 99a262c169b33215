/*
 * Holds one category from a JSON response: id and name are required, while the image URL and the
 * filtered_category flag may be null.
 */
package tiktok.video.app.data.user.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CategoryRS(
    @Json(name = "id")
    val id: Int,
    @Json(name = "category_name")
    val categoryName: String,
    @Json(name = "category_image")
    val imageUrl: String?,
    @Json(name = "filtered_category")
    val isChecked: Boolean?,
)
