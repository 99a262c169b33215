/*
 * Converts UpdateUserRQ to and from JSON for Moshi. fromJson reads keys in any order into nullable
 * locals and skips unknown ones. After the object closes it requires username and display_name
 * before calling the constructor, while gender and bio may be absent or null. toJson writes all
 * four keys back in a fixed order with the same two delegates.
 */
package tiktok.video.app.data.user.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserRQJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserRQ>() {
  /**
   * The order sets the indices selectName returns (0 username to 3 bio) and must stay aligned with
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "username", "display_name", "gender", "bio"
  )
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "username"
  )
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java, emptySet(), "gender"
  )

  override fun fromJson(reader: JsonReader): UpdateUserRQ {
    reader.beginObject()
    var username: String? = null
    var displayName: String? = null
    var gender: String? = null
    var bio: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          username = this.stringAdapter.fromJson(reader)
          // An explicit null fails at once with unexpectedNull, whereas a key that never appears
          // is caught after the loop.
          if (username == null) {
            throw Util.unexpectedNull("username", "username", reader)
          }
        }
        1 -> {
          displayName = this.stringAdapter.fromJson(reader)
          if (displayName == null) {
            throw Util.unexpectedNull("displayName", "display_name", reader)
          }
        }
        // A repeated key simply overwrites the earlier value; null is kept as-is.
        2 -> {
          gender = this.nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          bio = this.nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Reaching here with null means the key never appeared, so missingProperty reports it by
    // Kotlin and JSON name.
    if (username == null) {
      throw Util.missingProperty("username", "username", reader)
    }
    if (displayName == null) {
      throw Util.missingProperty("displayName", "display_name", reader)
    }
    return UpdateUserRQ(username, displayName, gender, bio)
  }

  override fun toJson(
    writer: JsonWriter,
    value: UpdateUserRQ?
  ) {
    // A nullable value must be wrapped with nullSafe(), which handles null before this call.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    this.stringAdapter.toJson(writer, value.username)
    writer.name("display_name")
    this.stringAdapter.toJson(writer, value.displayName)
    // A null gender or bio is written as JSON null, or its key is dropped when serializeNulls is
    // off.
    writer.name("gender")
    this.nullableStringAdapter.toJson(writer, value.gender)
    writer.name("bio")
    this.nullableStringAdapter.toJson(writer, value.bio)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UpdateUserRQ)"
  }
}
