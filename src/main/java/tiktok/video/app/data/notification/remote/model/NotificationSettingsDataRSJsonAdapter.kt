/*
 * Converts between JSON objects with snake_case keys and NotificationSettingsDataRS, reading and
 * writing id, user_id, seven boolean flags and two timestamp strings. fromJson matches each key to
 * its index in options, skips unknown keys and rejects explicit nulls. While reading, it clears
 * one bit in mask0 for each defaulted property it sees. If all nine defaulted properties appeared,
 * the primary constructor is called directly. Otherwise a synthetic constructor, found by
 * reflection, receives mask0 so Kotlin fills in the defaults, and toJson writes every property
 * back under its JSON key in a fixed order.
 */
package tiktok.video.app.data.notification.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class NotificationSettingsDataRSJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationSettingsDataRS>() {

    /**
     * The order here fixes the indices that selectName returns, so the when branches in fromJson
     * must follow it; inserting a key shifts every later branch and its mask bit.
     */
    val options =
        Options.of(
            "id",
            "user_id",
            "all",
            "likes",
            "comments",
            "mentions",
            "hashtags",
            "followers",
            "competition",
            "created_at",
            "updated_at"
        )

    /**
     * One Int adapter serves both id and user_id.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * One Boolean adapter serves all seven flags.
     */
    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "all")

    /**
     * One String adapter serves both created_at and updated_at.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "createdAt")

    @Volatile
    var constructorRef: Constructor<NotificationSettingsDataRS>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NotificationSettingsDataRS)"

    override fun fromJson(reader: JsonReader): NotificationSettingsDataRS {
        reader.beginObject()

        var id: Int? = null
        var userId: Int? = null

        // These are placeholder values; the synthetic constructor ignores them whenever the
        // matching mask bit stays set.
        var all = false
        // All bits start set. Bits 2 through 10 stand for all through updated_at in options order
        // and are cleared when that key is read. Bits 0 and 1 never change, because id and user_id
        // have no default.
        var mask0 = -1
        var likes = false
        var comments = false
        var mentions = false
        var hashtags = false
        var followers = false
        var competition = false

        var createdAt: String? = null
        var updatedAt: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value are skipped so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A present but null id throws at once; a duplicate key simply overwrites the
                // earlier value.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

                1 ->
                    userId =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id", reader)

                2 -> {
                    all = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("all", "all", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    likes = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("likes", "likes", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    comments = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("comments", "comments", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    mentions = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("mentions", "mentions", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    hashtags = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hashtags", "hashtags", reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    followers = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("followers", "followers", reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    competition = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("competition", "competition", reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    createdAt =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt", "created_at", reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    updatedAt =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("updatedAt", "updated_at", reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }

        reader.endObject()

        // -1 with bits 4 through 1024 cleared is -1 - 2044 = -2045. Example: JSON with only id,
        // user_id, all and likes leaves mask0 = -1 & ~4 & ~8 = -13, so the synthetic constructor
        // path below runs and the other seven properties take their defaults.
        if (mask0 == -2045) {
            // Every property with a default value was read, so the primary constructor is used
            return NotificationSettingsDataRS(
                id = id ?: throw missingProperty("id", "id", reader),
                userId = userId ?: throw missingProperty("userId", "user_id", reader),
                all = all,
                likes = likes,
                comments = comments,
                mentions = mentions,
                hashtags = hashtags,
                followers = followers,
                competition = competition,
                createdAt = createdAt as String,
                updatedAt = updatedAt as String
            )
        }

        // The parameter list is the eleven properties, then the Int default mask, then the marker
        // type. It must match the class's property types and order exactly, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val ctor = constructorRef
            ?: NotificationSettingsDataRS::class.java.getDeclaredConstructor(
                Integer.TYPE,
                Integer.TYPE,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Missing properties fall back to their defaults through the synthetic constructor
        return ctor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            userId ?: throw missingProperty("userId", "user_id", reader),
            all,
            likes,
            comments,
            mentions,
            hashtags,
            followers,
            competition,
            createdAt,
            updatedAt,
            mask0,
            null // DefaultConstructorMarker
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationSettingsDataRS?) {
        if (value_ == null) {
            // A null value throws instead of producing JSON null; callers that need nullable
            // output wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven properties are always written, including those that were filled from defaults
        // on read.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("all")
        booleanAdapter.toJson(writer, value_.all)
        writer.name("likes")
        booleanAdapter.toJson(writer, value_.likes)
        writer.name("comments")
        booleanAdapter.toJson(writer, value_.comments)
        writer.name("mentions")
        booleanAdapter.toJson(writer, value_.mentions)
        writer.name("hashtags")
        booleanAdapter.toJson(writer, value_.hashtags)
        writer.name("followers")
        booleanAdapter.toJson(writer, value_.followers)
        writer.name("competition")
        booleanAdapter.toJson(writer, value_.competition)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
