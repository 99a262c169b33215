/*
 * Converts CategoryRS to and from JSON, mapping each wire name to a property through a fixed
 * options table. fromJson reads the keys in any order into nullable locals. It rejects both an
 * explicit null and an absent value for id and category_name, and leaves the other two nullable.
 * toJson always writes all four names, including nulls for the optional ones.
 */
package tiktok.video.app.data.user.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryRSJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryRS>() {
  /**
   * The order of these names fixes the indexes that selectName returns in fromJson, so reordering
   * them requires renumbering the when branches.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("id", "category_name",
      "category_image", "filtered_category")

  @JvmField
  val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  @JvmField
  val categoryNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "categoryName")

  @JvmField
  val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  @JvmField
  val isCheckedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isChecked")

  override fun fromJson(reader: JsonReader): CategoryRS {
    var id: Int? = null
    var categoryName: String? = null
    var imageUrl: String? = null
    var isChecked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          if (id == null) {
            // A JSON null for id fails here, separately from the missing-key check after the loop.
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          categoryName = categoryNameAdapter.fromJson(reader)
          if (categoryName == null) {
            throw Util.unexpectedNull("categoryName", "category_name", reader)
          }
        }
        2 -> {
          imageUrl = imageUrlAdapter.fromJson(reader)
        }
        3 -> {
          isChecked = isCheckedAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins, since each branch simply overwrites its
    // local.
    return CategoryRS(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        categoryName = categoryName ?: throw Util.missingProperty("categoryName", "category_name",
            reader),
        imageUrl = imageUrl,
        isChecked = isChecked
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoryRS?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("category_name")
    categoryNameAdapter.toJson(writer, value_.categoryName)
    writer.name("category_image")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("filtered_category")
    isCheckedAdapter.toJson(writer, value_.isChecked)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CategoryRS)"
}
