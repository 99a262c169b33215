/*
 * One page of a list response: the total count, the page items, the last page number and the next
 * page link, each with a default.
 */
package tiktok.video.app.data.core

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PagedResponse<T>(
    @Json(name = "total")
    val total: Int = 0,
    @Json(name = "data")
    val items: List<T> = emptyList(),
    @Json(name = "last_page")
    val lastPage: Int? = null,
    @Json(name = "next_page_url")
    val nextPageUrl: String? = null
)
