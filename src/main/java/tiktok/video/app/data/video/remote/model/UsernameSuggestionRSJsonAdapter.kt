/*
 * Reads and writes UsernameSuggestionRS JSON objects with Moshi. The reader accepts keys in any
 * order, ignores every key other than username, and fails if username is null or absent. The
 * writer always emits a single username key.
 */
package tiktok.video.app.data.video.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UsernameSuggestionRSJsonAdapter(moshi: Moshi) : JsonAdapter<UsernameSuggestionRS>() {

    private val options: JsonReader.Options = JsonReader.Options.of("username")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

    override fun fromJson(reader: JsonReader): UsernameSuggestionRS {
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only known key; unknown names give -1 and are skipped together with
            // their value.
            when (reader.selectName(options)) {
                0 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so {} or an object holding only unknown keys fails
        // here as a missing property.
        return UsernameSuggestionRS(
            username = username ?: throw Util.missingProperty("username", "username", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UsernameSuggestionRS?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UsernameSuggestionRS)"
}
