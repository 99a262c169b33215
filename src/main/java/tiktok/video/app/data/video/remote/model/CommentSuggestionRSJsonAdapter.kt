/*
 * Reads and writes the one-key JSON object behind CommentSuggestionRS, sending the value through a
 * String adapter obtained from the given Moshi.
 */
package tiktok.video.app.data.video.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class CommentSuggestionRSJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommentSuggestionRS?>() {
  private val options1: JsonReader.Options = JsonReader.Options.of("suggestion"
      )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "suggestion")

  override fun fromJson(reader: JsonReader): CommentSuggestionRS? {
    var result0: CommentSuggestionRS?
    reader.beginObject()
    var `suggestion`: String? = null
    // Unknown keys are skipped, a repeated "suggestion" key keeps its last value, and a JSON null
    // for it throws at once.
    while (reader.hasNext()) {
      when (reader.selectName(this.options1)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          `suggestion` = `stringAdapter`.fromJson(reader)
          if (`suggestion` == null) {
            throw Util.unexpectedNull("suggestion", "suggestion", reader)
          }
        }
      }
    }
    reader.endObject()
    // With no "suggestion" key at all, construction fails with a missing-property error after the
    // whole object has been read, so an empty object {} is rejected.
    result0 =
        CommentSuggestionRS(suggestion = `suggestion` ?: throw Util.missingProperty("suggestion",
        "suggestion", reader))
    return result0
  }

  /**
   * A null value is rejected up front; wrapping this adapter with nullSafe is needed to write JSON
   * null instead.
   */
  override fun toJson(writer: JsonWriter, value: CommentSuggestionRS?) {
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
    val value_ = value!!
    writer.beginObject()
    writer.name("suggestion")
    `stringAdapter`.toJson(writer, value_.suggestion)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(CommentSuggestionRS)"
    }
}
