/*
 * Converts CompetitionRS to and from JSON with Moshi. Reading matches each key against options by
 * index and stores values in locals. A bit mask records which defaulted parameters had their key
 * present. When all three appeared, the primary constructor is called directly; otherwise Kotlin's
 * synthetic defaults constructor is called reflectively and cached in constructorRef. Writing
 * emits all ten keys in a fixed order.
 */
package tiktok.video.app.data.competition.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tiktok.video.app.data.hashtag.remote.model.HashTagRS

class CompetitionRSJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompetitionRS>() {

    /**
     * Indexes 0 to 9 here must match the when branches in fromJson, so reordering or inserting
     * names would route values into the wrong fields.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "image",
            "hashtag_id",
            "description",
            "start_at",
            "end_at",
            "stop_at",
            "video_count",
            "competition_winner",
            "hashtag"
        )

    /**
     * Used only for the required id, so a null it returns is turned into an unexpectedNull error.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image")

    /**
     * The boxed Integer type is shared by hashtagId, videoCount and competitionWinner, which are
     * all nullable.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "hashtagId")

    val hashTagRSAdapter: JsonAdapter<HashTagRS> = moshi.adapter(HashTagRS::class.java, emptySet(), "hashtag")

    override fun toString(): String = "GeneratedJsonAdapter(" + "CompetitionRS" + ")"

    /**
     * Caches the reflective constructor lookup. If two threads race, each does the lookup and
     * stores an equivalent constructor.
     */
    @Volatile
    var constructorRef: Constructor<CompetitionRS>? = null

    override fun fromJson(reader: JsonReader): CompetitionRS {
        var id: Int? = null
        var image: String? = null
        var hashtagId: Int? = null
        var description: String? = null
        var startAt: String? = null
        var endAt: String? = null
        var stopAt: String? = null
        var videoCount: Int? = null
        var competitionWinner: Int? = null
        var hashtag: HashTagRS? = null
        reader.beginObject()
        // Starts with all bits set. Each defaulted parameter clears the bit at its constructor
        // position when its key is read: bit 3 for description, bit 7 for videoCount and bit 8 for
        // competitionWinner.
        var mask = -1
        // A duplicate key simply overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed and discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // This catches an explicit null; an absent id is caught later by
                    // missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> image = stringAdapter.fromJson(reader)
                2 -> hashtagId = nullableIntAdapter.fromJson(reader)
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> startAt = stringAdapter.fromJson(reader)
                5 -> endAt = stringAdapter.fromJson(reader)
                6 -> stopAt = stringAdapter.fromJson(reader)
                7 -> {
                    videoCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    competitionWinner = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> hashtag = hashTagRSAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -393 is -1 with bits 3, 7 and 8 cleared (8+128+256=392, and -1-392=-393), meaning all
        // three defaulted keys were present.
        return if (mask == -393) {
            CompetitionRS(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                image = image,
                hashtagId = hashtagId,
                description = description,
                startAt = startAt,
                endAt = endAt,
                stopAt = stopAt,
                videoCount = videoCount,
                competitionWinner = competitionWinner,
                hashtag = hashtag
            )
        } else {
            // This is the synthetic constructor that takes the ten fields plus an int mask and a
            // DefaultConstructorMarker. It substitutes the declared default for each parameter
            // whose bit is still set; for example, a missing video_count leaves bit 7 set, so
            // videoCount becomes 0.
            val localConstructor: Constructor<CompetitionRS> = this.constructorRef ?: CompetitionRS::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, HashTagRS::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The id check runs before the call, so a missing id throws before any reflection
            // happens. The trailing null fills the marker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                image,
                hashtagId,
                description,
                startAt,
                endAt,
                stopAt,
                videoCount,
                competitionWinner,
                hashtag,
                mask,
                null
            )
        }

    }

    override fun toJson(writer: JsonWriter, value: CompetitionRS?) {
        // A null value is rejected here; nullable values must be handled by wrapping the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written whether or not it was present in the input, in the same order as
        // options.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("hashtag_id")
        nullableIntAdapter.toJson(writer, value.hashtagId)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("start_at")
        stringAdapter.toJson(writer, value.startAt)
        writer.name("end_at")
        stringAdapter.toJson(writer, value.endAt)
        writer.name("stop_at")
        stringAdapter.toJson(writer, value.stopAt)
        writer.name("video_count")
        nullableIntAdapter.toJson(writer, value.videoCount)
        writer.name("competition_winner")
        nullableIntAdapter.toJson(writer, value.competitionWinner)
        writer.name("hashtag")
        hashTagRSAdapter.toJson(writer, value.hashtag)
        writer.endObject()
    }
}
