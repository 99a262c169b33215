/*
 * Reads and writes GuidelineRS as a JSON object with the single key guideline, whose value goes
 * through Moshi's String adapter. If the key repeats, fromJson keeps the last value; it skips any
 * other key and leaves the text null when the key is missing. toJson always writes the guideline
 * key.
 */
package tiktok.video.app.data.userbadge.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GuidelineRSJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuidelineRS>() {
    private val options: JsonReader.Options = JsonReader.Options.of("guideline")


    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "guideline")

    override fun fromJson(reader: JsonReader): GuidelineRS {
        var guideline: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> guideline = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name must
                    // be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GuidelineRS(
            guideline = guideline,
        )
    }

    override fun toJson(writer: JsonWriter, value: GuidelineRS?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guideline")
        stringAdapter.toJson(writer, value.guideline)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GuidelineRS)"
    }

}
