/*
 * Converts BadgeRS to and from a JSON object by matching each key to a slot and passing its value
 * to a Moshi adapter for Int, String, Boolean or a GuidelineRS list. fromJson gathers values into
 * locals and then builds the object. If flag was absent, it uses BadgeRS's defaults-aware
 * constructor, which it finds by reflection and caches in constructorRef; otherwise it calls the
 * constructor directly. toJson writes all nine keys in a fixed order. The key list in options, the
 * when branches and the names written by toJson must stay aligned for a value to round-trip.
 */
package tiktok.video.app.data.userbadge.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgeRSJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgeRS>() {
    /**
     * selectName returns a key's position in this list, so the order here fixes the numbers
     * matched in fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "status", "message",
            "image_url", "description", "flag", "user_badge_guidelines")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "flag")

    private val listOfGuidelineRSAdapter: JsonAdapter<List<GuidelineRS>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GuidelineRS::class.java), emptySet(),
            "guidelines")

    @Volatile
    private var constructorRef: Constructor<BadgeRS>? = null

    override fun fromJson(reader: JsonReader): BadgeRS {
        // Each set bit marks a constructor parameter still to be defaulted. Only bit 7 (flag, the
        // eighth parameter) is ever cleared, so -1 means flag was never seen.
        var mask = -1
        var id: Int? = null
        var name: String? = null
        var type: String? = null
        var status: String? = null
        var message: String? = null
        var badgeUrl: String? = null
        var description: String? = null
        var flag: Boolean? = null
        var guidelines: List<GuidelineRS>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)

                1 -> name = stringAdapter.fromJson(reader)

                2 -> type = stringAdapter.fromJson(reader)

                3 -> status = stringAdapter.fromJson(reader)

                4 -> message = stringAdapter.fromJson(reader)

                5 -> badgeUrl = stringAdapter.fromJson(reader)

                6 -> description = stringAdapter.fromJson(reader)

                7 -> {
                    flag = booleanAdapter.fromJson(reader)
                    // Clearing bit 7 (0x80) records that flag was present, even as JSON null, so
                    // the explicit value is kept rather than replaced by false.
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> guidelines = listOfGuidelineRSAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":3,"flag":null} clears bit 7, takes this branch and keeps flag null, while
        // {"id":3} leaves mask at -1 and goes to the reflective branch, where flag becomes false.
        return if (mask == 0xFFFFFF7F.toInt()) {
            BadgeRS(
                id = id,
                name = name,
                type = type,
                status = status,
                message = message,
                badgeUrl = badgeUrl,
                description = description,
                flag = flag,
                guidelines = guidelines,
            )
        } else {
            // The lookup is cached after it first succeeds. Concurrent first calls may each look
            // up the constructor, and any one of them may end up stored. The trailing Int and
            // marker parameters are the ones a Kotlin defaults constructor takes.
            val localConstructor = constructorRef ?: BadgeRS::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it}
            // mask tells the constructor which parameters to replace with their defaults, and the
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                id, name, type, status, message, badgeUrl, description, flag, guidelines,
                mask, null )
        }
    }

    override fun toJson(writer: JsonWriter, value: BadgeRS?) {
        // A null value is refused here, so callers that may pass null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.badgeUrl)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("flag")
        booleanAdapter.toJson(writer, value.flag)
        writer.name("user_badge_guidelines")
        listOfGuidelineRSAdapter.toJson(writer, value.guidelines)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BadgeRS)"
    }

}
