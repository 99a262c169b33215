/*
 * Converts between a user JSON object and UserRS using Moshi, in both directions. fromJson matches
 * each key against a fixed name table and reads its value through one of seven type-specific
 * adapters built once in the constructor. It also records in a bit mask which properties that have
 * constructor defaults were seen. When all of them were seen, it calls the primary constructor.
 * Otherwise it calls a default-argument constructor through reflection, caches that constructor in
 * a volatile field, and lets it supply defaults for the properties whose bit is still set. toJson
 * writes all twenty-six keys in the table's order.
 */
package tiktok.video.app.data.user.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRSJsonAdapter(moshi: Moshi) : JsonAdapter<UserRS>() {

    /**
     * Null until the first decode that lacks a defaulted property. After that it holds the
     * looked-up constructor, so later decodes skip the reflective search. It is volatile so that a
     * value stored by one thread is visible to others.
     */
    @Volatile
    private var cachedConstructor: Constructor<UserRS>? = null

    /**
     * A name's position here is the index selectName returns, the branch taken in fromJson, the
     * mask bit it clears and the constructor parameter position. Inserting or reordering a name
     * shifts all four.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "uid", "username", "display_name", "bio", "gender", "email",
        "is_email_verified", "phone_number", "profile_pic", "cover_image",
        "following", "verified", "original", "popular",
        "disabled", "created_at", "updated_at", "deleted_at",
        "followers_count", "followings_count", "videos_count", "video_likes_count", "video_views_count",
        "is_user_block", "can_user_unblock",
    )

    /**
     * The trailing name argument only labels the adapter lookup. A null from a non-null adapter is
     * turned into unexpectedNull in fromJson, while the nullable adapters pass null through to the
     * property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType ?: java.lang.Integer.TYPE, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bio")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEmailVerified")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType ?: java.lang.Boolean.TYPE, emptySet(), "following")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType ?: java.lang.Long.TYPE, emptySet(), "followersCount")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "videoLikesCount")

    override fun fromJson(reader: JsonReader): UserRS? {
        // Null here means the key has not been read yet. Required properties stay null when absent
        // and fail later with missingProperty.
        var id: Int? = null; var uid: String? = null; var username: String? = null
        var displayName: String? = null; var bio: String? = null; var gender: String? = null
        var email: String? = null; var isEmailVerified: Boolean? = null; var phoneNumber: String? = null
        var profilePic: String? = null; var coverImage: String? = null
        // These locals start at false or 0 only so they are non-null. While a property's mask bit
        // is still set, the default-argument constructor ignores the passed value and uses its own
        // default.
        var following: Boolean? = false; var verified: Boolean? = false; var original: Boolean? = false; var popular: Boolean? = false
        var disabled: Boolean? = null
        var createdAt: String? = null; var updatedAt: String? = null; var deletedAt: String? = null
        var followersCount: Long? = 0; var followingsCount: Long? = 0; var videosCount: Long? = 0
        var videoLikesCount: Long? = null; var videoViewsCount: Long? = null
        var isUserBlock: Boolean? = false; var canUserUnblock: Boolean? = false
        // All 32 bits start set. Reading a defaulted property clears bit n, where n is its index
        // in options.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for a required property throws here. A missing key is
                // caught only after the object ends.
                0 -> { id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader) }
                1 -> { uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader) }
                2 -> { username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader) }
                3 -> { displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader) }
                // Nullable properties without a mask bit get null both from an explicit null and
                // from an absent key.
                4 -> { bio = nullableStringAdapter.fromJson(reader) }
                5 -> { gender = nullableStringAdapter.fromJson(reader) }
                6 -> { email = nullableStringAdapter.fromJson(reader) }
                7 -> { isEmailVerified = nullableBooleanAdapter.fromJson(reader) }
                8 -> { phoneNumber = nullableStringAdapter.fromJson(reader) }
                9 -> { profilePic = nullableStringAdapter.fromJson(reader) }
                10 -> { coverImage = nullableStringAdapter.fromJson(reader) }
                // following is index 11, so 0x800 (1 shl 11) is cleared. The same pattern gives
                // 0x1000 to 0x4000 for indices 12 to 14.
                11 -> { following = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("following", "following", reader); mask = mask and 0x800.inv() }
                12 -> { verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified", "verified", reader); mask = mask and 0x1000.inv() }
                13 -> { original = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("original", "original", reader); mask = mask and 0x2000.inv() }
                14 -> { popular = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popular", "popular", reader); mask = mask and 0x4000.inv() }
                // disabled is nullable but still clears bit 15 (0xFFFF7FFF is the complement of
                // 0x8000). An explicit null therefore counts as present and is passed instead of
                // the constructor default.
                15 -> { disabled = nullableBooleanAdapter.fromJson(reader); mask = mask and 0xFFFF7FFF.toInt() }
                16 -> { createdAt = nullableStringAdapter.fromJson(reader) }
                17 -> { updatedAt = nullableStringAdapter.fromJson(reader) }
                18 -> { deletedAt = nullableStringAdapter.fromJson(reader) }
                // 0xFFF7FFFF is the complement of 1 shl 19, the index of followers_count. The
                // lines below clear bits 20 to 25 the same way.
                19 -> { followersCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followersCount", "followers_count", reader); mask = mask and 0xFFF7FFFF.toInt() }
                20 -> { followingsCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followingsCount", "followings_count", reader); mask = mask and 0xFFEFFFFF.toInt() }
                21 -> { videosCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videosCount", "videos_count", reader); mask = mask and 0x200000.inv() }
                22 -> { videoLikesCount = nullableLongAdapter.fromJson(reader); mask = mask and 0xFFBFFFFF.toInt() }
                23 -> { videoViewsCount = nullableLongAdapter.fromJson(reader); mask = mask and 0xFF7FFFFF.toInt() }
                24 -> { isUserBlock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUserBlock", "is_user_block", reader); mask = mask and 0xFEFFFFFF.toInt() }
                25 -> { canUserUnblock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canUserUnblock", "can_user_unblock", reader); mask = mask and 0xFDFFFFFF.toInt() }
            }
        }
        // Consumes the closing brace before any missing-property check, so the reader is past the
        // object even when construction then throws.
        reader.endObject()

        // Every property with a default value was present, so the primary constructor can be used directly
        if (mask == 0xFC0707FF.toInt()) {
            // Reached only when mask is 0xFC0707FF, that is, bits 11 to 15 and 19 to 25 are
            // cleared, meaning all twelve defaulted keys appeared. Bits 0 to 10 and 16 to 18 are
            // never cleared. The !! calls cannot fail, because those locals start non-null and
            // their branches store only non-null values.
            return UserRS(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                username = username ?: throw Util.missingProperty("username", "username", reader),
                displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
                bio = bio, gender = gender, email = email, isEmailVerified = isEmailVerified,
                phoneNumber = phoneNumber, profilePic = profilePic, coverImage = coverImage,
                following = following!!, verified = verified!!, original = original!!, popular = popular!!,
                disabled = disabled, createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
                followersCount = followersCount!!, followingsCount = followingsCount!!, videosCount = videosCount!!,
                videoLikesCount = videoLikesCount, videoViewsCount = videoViewsCount,
                isUserBlock = isUserBlock!!, canUserUnblock = canUserUnblock!!,
            )
        }

        // Worked case: JSON with only id, uid, username, display_name and following leaves mask at
        // 0xFFFFF7FF. That is not the all-present value, so this path runs and the other eleven
        // defaulted properties take their constructor defaults. The field is read into a local so
        // it is read once per call.
        var cachedConstructor = this.cachedConstructor
        if (cachedConstructor == null) {
            // The parameter types follow the property order, then an Int for the mask, then the
            // marker type. Any change to UserRS's properties or their types must be mirrored here,
            // or getDeclaredConstructor throws NoSuchMethodException.
            cachedConstructor = UserRS::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType ?: java.lang.Integer.TYPE,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType ?: java.lang.Boolean.TYPE,
                Boolean::class.javaPrimitiveType ?: java.lang.Boolean.TYPE,
                Boolean::class.javaPrimitiveType ?: java.lang.Boolean.TYPE,
                Boolean::class.javaPrimitiveType ?: java.lang.Boolean.TYPE,
                Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java,
                Long::class.javaPrimitiveType ?: java.lang.Long.TYPE,
                Long::class.javaPrimitiveType ?: java.lang.Long.TYPE,
                Long::class.javaPrimitiveType ?: java.lang.Long.TYPE,
                Long::class.javaObjectType, Long::class.javaObjectType,
                Boolean::class.javaPrimitiveType ?: java.lang.Boolean.TYPE,
                Boolean::class.javaPrimitiveType ?: java.lang.Boolean.TYPE,
                Int::class.javaPrimitiveType ?: java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            // Two threads may both reach the lookup on first use. Each stores a constructor for
            // the same signature, so either stored value works for later calls.
            this.cachedConstructor = cachedConstructor
        }
        // Passes the mask and then null for the marker parameter. Primitive-typed parameters
        // receive the non-null locals from above, so reflection never has to unbox a null.
        // Required properties are checked here too, so a missing id fails with missingProperty on
        // this path as well.
        return cachedConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            uid ?: throw Util.missingProperty("uid", "uid", reader),
            username ?: throw Util.missingProperty("username", "username", reader),
            displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            bio, gender, email, isEmailVerified, phoneNumber, profilePic, coverImage,
            following, verified, original, popular, disabled, createdAt, updatedAt, deletedAt,
            followersCount, followingsCount, videosCount, videoLikesCount, videoViewsCount,
            isUserBlock, canUserUnblock, mask, null,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserRS?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null. Callers that need null
            // output wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property, nulls included, through the same adapters and under the same
        // names that fromJson reads, in the order of the options table.
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("uid"); stringAdapter.toJson(writer, value.uid)
        writer.name("username"); stringAdapter.toJson(writer, value.username)
        writer.name("display_name"); stringAdapter.toJson(writer, value.displayName)
        writer.name("bio"); nullableStringAdapter.toJson(writer, value.bio)
        writer.name("gender"); nullableStringAdapter.toJson(writer, value.gender)
        writer.name("email"); nullableStringAdapter.toJson(writer, value.email)
        writer.name("is_email_verified"); nullableBooleanAdapter.toJson(writer, value.isEmailVerified)
        writer.name("phone_number"); nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("profile_pic"); nullableStringAdapter.toJson(writer, value.profilePic)
        writer.name("cover_image"); nullableStringAdapter.toJson(writer, value.coverImage)
        writer.name("following"); booleanAdapter.toJson(writer, value.following)
        writer.name("verified"); booleanAdapter.toJson(writer, value.verified)
        writer.name("original"); booleanAdapter.toJson(writer, value.original)
        writer.name("popular"); booleanAdapter.toJson(writer, value.popular)
        writer.name("disabled"); nullableBooleanAdapter.toJson(writer, value.disabled)
        writer.name("created_at"); nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at"); nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at"); nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.name("followers_count"); longAdapter.toJson(writer, value.followersCount)
        writer.name("followings_count"); longAdapter.toJson(writer, value.followingsCount)
        writer.name("videos_count"); longAdapter.toJson(writer, value.videosCount)
        writer.name("video_likes_count"); nullableLongAdapter.toJson(writer, value.videoLikesCount)
        writer.name("video_views_count"); nullableLongAdapter.toJson(writer, value.videoViewsCount)
        writer.name("is_user_block"); booleanAdapter.toJson(writer, value.isUserBlock)
        writer.name("can_user_unblock"); booleanAdapter.toJson(writer, value.canUserUnblock)
        writer.endObject()
    }

    /**
     * Identifies the adapter and its target type when the adapter is printed, for example in Moshi
     * error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserRS)"
}
