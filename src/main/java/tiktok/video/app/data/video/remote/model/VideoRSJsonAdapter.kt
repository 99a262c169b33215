/*
 * Converts a video JSON object with snake_case keys into a VideoRS and back, using Moshi. fromJson
 * matches each key against options and reads its value through a per-type adapter into a local
 * variable. It also keeps a bit mask recording which of the four count properties were present.
 * Once the object ends, it checks the required values and builds VideoRS in one of two ways. If
 * all four counts were read, it calls the normal constructor; otherwise it calls the Kotlin
 * synthetic default-arguments constructor, found by reflection and cached in constructorRef.
 * toJson writes the same 25 keys, in the order of options, from a non-null VideoRS.
 */
package tiktok.video.app.data.video.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tiktok.video.app.data.sound.remote.model.SoundRS
import tiktok.video.app.data.user.remote.model.UserRS

class VideoRSJsonAdapter(moshi: Moshi) : JsonAdapter<VideoRS>() {

    /**
     * Key names in the order that the numbered when branches in fromJson expect, from index 0 (id)
     * to index 24 (deleted_at). Inserting, removing or moving a name shifts every later index, so
     * the branches must change with it.
     */
    val options = JsonReader.Options.of(
        "id", "description", "url",
        "hlsurl", "thumbnail", "gif",
        "liked", "is_private", "is_pinned",
        "comments_allowed", "duets_allowed",
        "likes_count", "comments_count", "views_count",
        "shares_count",
        "user_id", "user",
        "sound_id", "is_original_sound", "sound",
        "is_duet", "promo_link",
        "created_at", "updated_at", "deleted_at"
    )

    /**
     * Shared by id, user_id and sound_id. A null read through it is never stored in the result,
     * because fromJson turns it into an error.
     */
    val Int_adapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    val String_adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Has the same type as String_adapter. It reads and writes url, thumbnail and gif, which must
     * not be null. String_adapter serves the nullable text properties.
     */
    val Url_adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    val Boolean_adapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "liked")

    /**
     * Serves the four count properties, both when reading and when writing.
     */
    val Long_adapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "likesCount")

    val UserRS_adapter: JsonAdapter<UserRS> = moshi.adapter(UserRS::class.java, emptySet(), "user")

    val SoundRS_adapter: JsonAdapter<SoundRS> = moshi.adapter(SoundRS::class.java, emptySet(), "sound")

    /**
     * Caches the synthetic constructor looked up in fromJson. It is volatile so that a value
     * stored by one thread is seen by others. Two threads may both look it up, and the later write
     * just replaces an equal constructor.
     */
    @Volatile
    var constructorRef: Constructor<VideoRS>? = null

    /**
     * Reads one JSON object and returns a VideoRS. It throws the JsonDataException built by Util
     * when a required property is JSON null or absent.
     */
    override fun fromJson(reader: JsonReader): VideoRS {
        var id: Int? = null
        var description: String? = null
        var url: String? = null
        var hlsUrl: String? = null
        var thumbnail: String? = null
        var gif: String? = null
        var liked: Boolean? = null
        var isPrivate: Boolean? = null
        var isPinned: Boolean? = null
        var commentsAllowed: Boolean? = null
        var duetsAllowed: Boolean? = null
        // The counts start at 0L rather than null only so that a value can be passed to the
        // reflective constructor. If a count key is absent, its mask bit stays set and the
        // constructor default is used instead of this 0L.
        var likesCount: Long? = 0L
        var commentsCount: Long? = 0L
        var viewsCount: Long? = 0L
        var sharesCount: Long? = 0L
        var userId: Int? = null
        var user: UserRS? = null
        var soundId: Int? = null
        var isOriginalSound: Boolean? = null
        var sound: SoundRS? = null
        var isDuet: Boolean? = null
        var promoLink: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        // Bit i set means parameter i of the VideoRS constructor was not read. Starting from -1,
        // only the four count branches clear bits.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed. A
            // repeated key is read again and overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unlisted keys are skipped, name and value, so extra fields in the JSON do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // Required key: a JSON null fails at once with unexpectedNull, which names both
                // the property and the JSON key. An absent key is caught only after the loop, by
                // missingProperty. The also block stores the value before the null test.
                0 -> if (Int_adapter.fromJson(reader).also { id = it } == null) throw Util.unexpectedNull("id", "id", reader)
                // Nullable property: a JSON null is stored as null and an absent key leaves null,
                // so neither raises an error. The same holds for hlsurl, user, sound, promo_link
                // and the three timestamps.
                1 -> description = String_adapter.fromJson(reader)
                2 -> if (Url_adapter.fromJson(reader).also { url = it } == null) throw Util.unexpectedNull(
                    "url",
                    "url",
                    reader
                )

                // The JSON key for this property is hlsurl, all lowercase, at index 3 of options.
                3 -> hlsUrl = String_adapter.fromJson(reader)
                4 -> if (Url_adapter.fromJson(reader).also { thumbnail = it } == null) throw Util.unexpectedNull(
                    "thumbnail", "thumbnail", reader
                )

                5 -> if (Url_adapter.fromJson(reader).also { gif = it } == null) throw Util.unexpectedNull(
                    "gif", "gif", reader
                )

                6 -> if (Boolean_adapter.fromJson(reader).also { liked = it } == null) throw Util.unexpectedNull(
                    "liked", "liked", reader
                )

                7 -> if (Boolean_adapter.fromJson(reader)
                        .also { isPrivate = it } == null) throw Util.unexpectedNull("isPrivate", "is_private", reader)

                8 -> if (Boolean_adapter.fromJson(reader)
                        .also { isPinned = it } == null) throw Util.unexpectedNull("isPinned", "is_pinned", reader)

                9 -> if (Boolean_adapter.fromJson(reader)
                        .also { commentsAllowed = it } == null) throw Util.unexpectedNull("commentsAllowed", "comments_allowed", reader)

                10 -> if (Boolean_adapter.fromJson(reader)
                        .also { duetsAllowed = it } == null) throw Util.unexpectedNull("duetsAllowed", "duets_allowed", reader)

                // Each count key is optional, but when present its value must not be null. Reading
                // it clears its own bit so the constructor default is not applied. -0x801 is
                // ~0x800, which clears bit 11, the position of likesCount; the next three branches
                // clear bits 12, 13 and 14.
                11 -> {
                    likesCount =
                        Long_adapter.fromJson(reader) ?: throw Util.unexpectedNull("likesCount", "likes_count", reader)
                    mask = mask and -0x801
                }

                12 -> {
                    commentsCount = Long_adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "commentsCount", "comments_count", reader
                    )
                    mask = mask and -0x1001
                }

                13 -> {
                    viewsCount = Long_adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "viewsCount", "views_count", reader
                    )
                    mask = mask and -0x2001
                }

                14 -> {
                    sharesCount = Long_adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sharesCount", "shares_count", reader
                    )
                    mask = mask and -0x4001
                }

                15 -> if (Int_adapter.fromJson(reader).also { userId = it } == null) throw Util.unexpectedNull(
                    "userId",
                    "user_id",
                    reader
                )

                16 -> user = UserRS_adapter.fromJson(reader)
                17 -> if (Int_adapter.fromJson(reader)
                        .also { soundId = it } == null) throw Util.unexpectedNull("soundId", "sound_id", reader)

                18 -> if (Boolean_adapter.fromJson(reader)
                        .also { isOriginalSound = it } == null) throw Util.unexpectedNull(
                    "isOriginalSound", "is_original_sound", reader
                )

                19 -> sound = SoundRS_adapter.fromJson(reader)
                20 -> if (Boolean_adapter.fromJson(reader)
                        .also { isDuet = it } == null) throw Util.unexpectedNull("isDuet", "is_duet", reader)

                21 -> promoLink = String_adapter.fromJson(reader)
                22 -> createdAt = String_adapter.fromJson(reader)
                23 -> updatedAt = String_adapter.fromJson(reader)
                24 -> deletedAt = String_adapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -30721 is -1 with bits 11 to 14 (0x7800) cleared, meaning all four counts were read, so
        // the !! on them cannot fail. Example: an object with only likes_count and views_count
        // ends with mask -1 & ~0x800 & ~0x2000 = -10241. That takes the else branch, where bits 12
        // and 14 make commentsCount and sharesCount take their defaults.
        return if (mask == -30721) {
            // Every parameter with a default value was read, so the constructor is called directly.
            VideoRS(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                description = description,
                url = url ?: throw Util.missingProperty("url", "url", reader),
                hlsUrl = hlsUrl,
                thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                gif = gif ?: throw Util.missingProperty("gif", "gif", reader),
                liked = liked ?: throw Util.missingProperty("liked", "liked", reader),
                isPrivate = isPrivate ?: throw Util.missingProperty("isPrivate", "is_private", reader),
                isPinned = isPinned ?: throw Util.missingProperty("isPinned", "is_pinned", reader),
                commentsAllowed = commentsAllowed
                    ?: throw Util.missingProperty("commentsAllowed", "comments_allowed", reader),
                duetsAllowed = duetsAllowed
                    ?: throw Util.missingProperty("duetsAllowed", "duets_allowed", reader),
                likesCount = likesCount!!,
                commentsCount = commentsCount!!,
                viewsCount = viewsCount!!,
                sharesCount = sharesCount!!,
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                user = user,
                soundId = soundId ?: throw Util.missingProperty("soundId", "sound_id", reader),
                isOriginalSound = isOriginalSound
                    ?: throw Util.missingProperty("isOriginalSound", "is_original_sound", reader),
                sound = sound,
                isDuet = isDuet ?: throw Util.missingProperty("isDuet", "is_duet", reader),
                promoLink = promoLink,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deletedAt = deletedAt
            )

        } else {
            // The reflectively looked-up synthetic constructor is cached in constructorRef.
            val localConstructor: Constructor<VideoRS> = this.constructorRef
                ?: VideoRS::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.java,
                    Long::class.java,
                    Long::class.java,
                    Long::class.java,
                    Long::class.java,
                    Int::class.java,
                    UserRS::class.java,
                    Int::class.java,
                    Boolean::class.javaPrimitiveType,
                    SoundRS::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then mask and a null
            // DefaultConstructorMarker, matching the 27 types looked up above. Required values are
            // checked with the same missingProperty calls as on the direct path.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty(
                    "id", "id", reader
                ),
                description,
                url ?: throw Util.missingProperty("url", "url", reader),
                hlsUrl,
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                gif ?: throw Util.missingProperty("gif", "gif", reader),
                liked ?: throw Util.missingProperty("liked", "liked", reader),
                isPrivate ?: throw Util.missingProperty("isPrivate", "is_private", reader),
                isPinned ?: throw Util.missingProperty("isPinned", "is_pinned", reader),
                commentsAllowed
                    ?: throw Util.missingProperty("commentsAllowed", "comments_allowed", reader),
                duetsAllowed ?: throw Util.missingProperty("duetsAllowed", "duets_allowed", reader),
                likesCount,
                commentsCount,
                viewsCount,
                sharesCount,
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                user,
                soundId ?: throw Util.missingProperty("soundId", "sound_id", reader),
                isOriginalSound ?: throw Util.missingProperty("isOriginalSound", "is_original_sound", reader),
                sound,
                isDuet ?: throw Util.missingProperty("isDuet", "is_duet", reader),
                promoLink,
                createdAt,
                updatedAt,
                deletedAt,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null. Wrapping this adapter with nullSafe
     * handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: VideoRS?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those of nullable properties, in the same order as
        // options, so reading the output back follows the same branches.
        writer.beginObject()
        writer.name("id")
        Int_adapter.toJson(writer, value_.id)
        writer.name("description")
        String_adapter.toJson(writer, value_.description)
        writer.name("url")
        Url_adapter.toJson(writer, value_.url)
        writer.name("hlsurl")
        String_adapter.toJson(writer, value_.hlsUrl)
        writer.name("thumbnail")
        Url_adapter.toJson(writer, value_.thumbnail)
        writer.name("gif")
        Url_adapter.toJson(writer, value_.gif)
        writer.name("liked")
        Boolean_adapter.toJson(writer, value_.liked)
        writer.name("is_private")
        Boolean_adapter.toJson(writer, value_.isPrivate)
        writer.name("is_pinned")
        Boolean_adapter.toJson(writer, value_.isPinned)
        writer.name("comments_allowed")
        Boolean_adapter.toJson(writer, value_.commentsAllowed)
        writer.name("duets_allowed")
        Boolean_adapter.toJson(writer, value_.duetsAllowed)
        writer.name("likes_count")
        Long_adapter.toJson(writer, value_.likesCount)
        writer.name("comments_count")
        Long_adapter.toJson(writer, value_.commentsCount)
        writer.name("views_count")
        Long_adapter.toJson(writer, value_.viewsCount)
        writer.name("shares_count")
        Long_adapter.toJson(writer, value_.sharesCount)
        writer.name("user_id")
        Int_adapter.toJson(writer, value_.userId)
        writer.name("user")
        UserRS_adapter.toJson(writer, value_.user)
        writer.name("sound_id")
        Int_adapter.toJson(writer, value_.soundId)
        writer.name("is_original_sound")
        Boolean_adapter.toJson(writer, value_.isOriginalSound)
        writer.name("sound")
        SoundRS_adapter.toJson(writer, value_.sound)
        writer.name("is_duet")
        Boolean_adapter.toJson(writer, value_.isDuet)
        writer.name("promo_link")
        String_adapter.toJson(writer, value_.promoLink)
        writer.name("created_at")
        String_adapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        String_adapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        String_adapter.toJson(writer, value_.deletedAt)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(VideoRS); 32 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("VideoRS").append(')')
    }
}
