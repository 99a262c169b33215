/*
 * Converts UpdateVideoRQ to and from JSON objects with Moshi. Reading walks the object's keys,
 * matches each one against a fixed list of four names by index, and stores the decoded boolean in
 * a nullable local, skipping unknown keys. The locals are checked only after the object closes, so
 * keys may come in any order but all four must be present. Writing emits the four keys in a fixed
 * order through one shared boolean adapter.
 */
package tiktok.video.app.data.video.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateVideoRQJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateVideoRQ>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is duets_allowed and 3 is
     * is_pinned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duets_allowed", "is_private", "allow_comments", "is_pinned")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "duetsAllowed")

    override fun fromJson(reader: JsonReader): UpdateVideoRQ {
        var duetsAllowed: Boolean? = null
        var isPrivate: Boolean? = null
        var allowComments: Boolean? = null
        var isPinned: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching key, or -1 without consuming the name
            // when the key is unknown.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here instead of being left to the
                    // missing-property check below; a repeated key overwrites the earlier value.
                    duetsAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duetsAllowed", "duets_allowed", reader)
                }
                1 -> {
                    isPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivate", "is_private", reader)
                }
                2 -> {
                    allowComments = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowComments", "allow_comments", reader)
                }
                3 -> {
                    isPinned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPinned", "is_pinned", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"is_private":true} with the other three keys absent fails on
        // duets_allowed, the first missing key checked.
        return UpdateVideoRQ(
            duetsAllowed = duetsAllowed ?: throw Util.missingProperty("duetsAllowed", "duets_allowed", reader),
            isPrivate = isPrivate ?: throw Util.missingProperty("isPrivate", "is_private", reader),
            allowComments = allowComments ?: throw Util.missingProperty("allowComments", "allow_comments", reader),
            isPinned = isPinned ?: throw Util.missingProperty("isPinned", "is_pinned", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateVideoRQ?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duets_allowed")
        booleanAdapter.toJson(writer, value.duetsAllowed)
        writer.name("is_private")
        booleanAdapter.toJson(writer, value.isPrivate)
        writer.name("allow_comments")
        booleanAdapter.toJson(writer, value.allowComments)
        writer.name("is_pinned")
        booleanAdapter.toJson(writer, value.isPinned)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateVideoRQ)"
}
