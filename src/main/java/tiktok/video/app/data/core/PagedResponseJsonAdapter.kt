/*
 * Reads and writes PagedResponse with Moshi for one element type T, mapping the keys total, data,
 * last_page and next_page_url to its four fields. fromJson matches each key against a fixed option
 * list, decodes it with that field's adapter, and records in a bitmask which keys appeared. If all
 * four keys appeared, the plain constructor is used. Otherwise Kotlin's default-argument
 * constructor is found by reflection and cached. toJson writes the same keys in the same order.
 */
package tiktok.video.app.data.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PagedResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<PagedResponse<T>>() {
    init {
        // T arrives as a one-element type array, and that element builds the List<T> adapter
        // below.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * Each key's index here is what selectName returns and what the when branches in fromJson
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "data", "last_page", "next_page_url")
    private val totalAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "total")
    private val itemsAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")
    private val lastPageAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "lastPage")
    private val nextPageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nextPageUrl")
    /**
     * Holds the reflective constructor once it has been looked up. Two threads racing may both do
     * the lookup, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<PagedResponse<T>>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PagedResponse)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PagedResponse<T> {
        var total: Int? = 0
        var items: List<T>? = null
        var lastPage: Int? = null
        var nextPageUrl: String? = null
        // Starts with all bits set, and each key read clears its own bit: total 1, data 2,
        // last_page 4, next_page_url 8.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for total or data throws here instead of falling back to
                    // the field's default.
                    total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "data", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    lastPage = lastPageAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    nextPageUrl = nextPageUrlAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means the four low bits are all cleared, so every key was present.
        return if (mask == -16) {
            PagedResponse(total = total as Int, items = items as List<T>, lastPage = lastPage, nextPageUrl = nextPageUrl)
        } else {
            // A missing key leaves its bit set. For example, without last_page the mask is -12,
            // the 4 bit stays set, and lastPage takes its default null.
            val localConstructor = this.constructorRef ?: (PagedResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<PagedResponse<T>>)
                .also { this.constructorRef = it }
            // The trailing mask and null marker fill the default-argument constructor's extra
            // parameters.
            localConstructor.newInstance(total, items, lastPage, nextPageUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PagedResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        totalAdapter.toJson(writer, value.total)
        writer.name("data")
        itemsAdapter.toJson(writer, value.items)
        writer.name("last_page")
        lastPageAdapter.toJson(writer, value.lastPage)
        writer.name("next_page_url")
        nextPageUrlAdapter.toJson(writer, value.nextPageUrl)
        writer.endObject()
    }
}
