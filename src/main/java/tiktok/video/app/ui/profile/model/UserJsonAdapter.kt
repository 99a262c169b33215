/*
 * Reads and writes User as a JSON object through Moshi, one named property at a time. The
 * constructor fetches one adapter per value type once, and both directions share them: fromJson
 * walks the object, maps each name to an index through jsonOptions, keeps each value in a nullable
 * local and finally builds User, throwing when a required property is absent or explicitly null.
 * toJson writes all 26 properties in the same order as jsonOptions. Unknown names are skipped, so
 * extra fields in the input do not break parsing.
 */
package tiktok.video.app.ui.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [User].
 */
class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    // field names, indexed by selectName
    val jsonOptions = JsonReader.Options.of(
        "id",
        "uid",
        "username",
        "displayName",
        "bio",
        "gender",
        "email",
        "isEmailVerified",
        "phoneNumber",
        "profilePic",
        "coverImage",
        "following",
        "verified",
        "original",
        "popular",
        "disabled",
        "createdAt",
        "updatedAt",
        "deletedAt",
        "followersCount",
        "followingsCount",
        "videosCount",
        "videoLikesCount",
        "videoViewsCount",
        "isUserBlock",
        "canUserUnblock"
    )

    // one adapter per value type
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "id")
    /**
     * Each adapter serves every property of its type; this one reads and writes uid, username and
     * displayName. The last argument is the property name Moshi reports in its diagnostics.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "uid")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "bio")
    /**
     * Uses the boxed Boolean type, so a JSON null for isEmailVerified can come back as null
     * instead of failing, unlike booleanAdapter below, which uses the primitive type for the
     * required flags.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "isEmailVerified")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "following")
    /**
     * Counts are read as Long, so a value past Int range such as 3000000000 still fits.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, kotlin.collections.emptySet(), "followersCount")

    // from json
    override fun fromJson(reader: JsonReader): User {
        // Every local starts null so that after the loop a null means the name never appeared or,
        // for the nullable properties, appeared as JSON null; required ones are checked only when
        // User is built.
        var id: Int? = null
        var uid: String? = null
        var username: String? = null
        var displayName: String? = null
        var bio: String? = null
        var gender: String? = null
        var email: String? = null
        // When absent or null this becomes false in the User built below, not an error.
        var isEmailVerified: Boolean? = null
        var phoneNumber: String? = null
        var profilePic: String? = null
        var coverImage: String? = null
        var following: Boolean? = null
        var verified: Boolean? = null
        var original: Boolean? = null
        var popular: Boolean? = null
        var disabled: Boolean? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var followersCount: Long? = null
        var followingsCount: Long? = null
        var videosCount: Long? = null
        var videoLikesCount: Long? = null
        var videoViewsCount: Long? = null
        var isUserBlock: Boolean? = null
        var canUserUnblock: Boolean? = null
        // The reader must be at the start of an object or beginObject fails; endObject below must
        // close the same object.
        reader.beginObject()
        // Each branch just assigns, so if a name repeats, the last value wins.
        while (reader.hasNext()) {
            // selectName gives the position of the name in jsonOptions, for example "username" is
            // 2 and "canUserUnblock" is 25, so the list and these branch numbers must keep the
            // same order.
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    // Names not in jsonOptions give -1; both the name and its value are skipped so
                    // the reader stays lined up on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // For a required property an explicit JSON null throws unexpectedNull at once,
                // naming the property and the reader's path, instead of waiting for the
                // missing-property check.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                2 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                3 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                // Nullable properties store whatever the adapter returns, JSON null included, with
                // no error.
                4 -> bio = nullableStringAdapter.fromJson(reader)
                5 -> gender = nullableStringAdapter.fromJson(reader)
                6 -> email = nullableStringAdapter.fromJson(reader)
                7 -> isEmailVerified = nullableBooleanAdapter.fromJson(reader)
                8 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                9 -> profilePic = nullableStringAdapter.fromJson(reader)
                10 -> coverImage = nullableStringAdapter.fromJson(reader)
                11 -> following = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("following", "following", reader)
                12 -> verified = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("verified", "verified", reader)
                13 -> original = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("original", "original", reader)
                14 -> popular = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("popular", "popular", reader)
                15 -> disabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("disabled", "disabled", reader)
                16 -> createdAt = nullableStringAdapter.fromJson(reader)
                17 -> updatedAt = nullableStringAdapter.fromJson(reader)
                18 -> deletedAt = nullableStringAdapter.fromJson(reader)
                // All five counts are required, and a JSON null here throws just as it does for
                // the required flags.
                19 -> followersCount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("followersCount", "followersCount", reader)
                20 -> followingsCount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("followingsCount", "followingsCount", reader)
                21 -> videosCount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videosCount", "videosCount", reader)
                22 -> videoLikesCount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoLikesCount", "videoLikesCount", reader)
                23 -> videoViewsCount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoViewsCount", "videoViewsCount", reader)
                24 -> isUserBlock = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isUserBlock", "isUserBlock", reader)
                25 -> canUserUnblock = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("canUserUnblock", "canUserUnblock", reader)
            }
        }
        // Consumes the closing brace at which hasNext turned false.
        reader.endObject()
        // Arguments are positional, so their order must match User's constructor; any required
        // property still null throws missingProperty, so input holding only id and uid fails at
        // username.
        return User(
            id ?: throw Util.missingProperty("id", "id", reader),
            uid ?: throw Util.missingProperty("uid", "uid", reader),
            username ?: throw Util.missingProperty("username", "username", reader),
            displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
            bio,
            gender,
            email,
            isEmailVerified ?: false,
            phoneNumber,
            profilePic,
            coverImage,
            following ?: throw Util.missingProperty("following", "following", reader),
            verified ?: throw Util.missingProperty("verified", "verified", reader),
            original ?: throw Util.missingProperty("original", "original", reader),
            popular ?: throw Util.missingProperty("popular", "popular", reader),
            disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
            createdAt,
            updatedAt,
            deletedAt,
            followersCount ?: throw Util.missingProperty("followersCount", "followersCount", reader),
            followingsCount ?: throw Util.missingProperty("followingsCount", "followingsCount", reader),
            videosCount ?: throw Util.missingProperty("videosCount", "videosCount", reader),
            videoLikesCount ?: throw Util.missingProperty("videoLikesCount", "videoLikesCount", reader),
            videoViewsCount ?: throw Util.missingProperty("videoViewsCount", "videoViewsCount", reader),
            isUserBlock ?: throw Util.missingProperty("isUserBlock", "isUserBlock", reader),
            canUserUnblock ?: throw Util.missingProperty("canUserUnblock", "canUserUnblock", reader)
        )
    }

    /**
     * Returns a fixed label for logs, with no field values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(User)"
    }

    // to json
    override fun toJson(writer: JsonWriter, value: User?) {
        // A null User is rejected instead of being written as JSON null; the message points
        // callers who need that to nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property in jsonOptions order, though fromJson accepts the names in any
        // order.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("bio")
        // Nullable values go through the nullable adapter, which emits JSON null; while the
        // writer's serializeNulls is off, Moshi drops the pending name together with that null.
        nullableStringAdapter.toJson(writer, value.bio)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("isEmailVerified")
        nullableBooleanAdapter.toJson(writer, value.isEmailVerified)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("profilePic")
        nullableStringAdapter.toJson(writer, value.profilePic)
        writer.name("coverImage")
        nullableStringAdapter.toJson(writer, value.coverImage)
        writer.name("following")
        booleanAdapter.toJson(writer, value.following)
        writer.name("verified")
        booleanAdapter.toJson(writer, value.verified)
        writer.name("original")
        booleanAdapter.toJson(writer, value.original)
        writer.name("popular")
        booleanAdapter.toJson(writer, value.popular)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value.disabled)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("deletedAt")
        nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.name("followersCount")
        // Counts are written as JSON numbers from their Long values.
        longAdapter.toJson(writer, value.followersCount)
        writer.name("followingsCount")
        longAdapter.toJson(writer, value.followingsCount)
        writer.name("videosCount")
        longAdapter.toJson(writer, value.videosCount)
        writer.name("videoLikesCount")
        longAdapter.toJson(writer, value.videoLikesCount)
        writer.name("videoViewsCount")
        longAdapter.toJson(writer, value.videoViewsCount)
        writer.name("isUserBlock")
        booleanAdapter.toJson(writer, value.isUserBlock)
        writer.name("canUserUnblock")
        booleanAdapter.toJson(writer, value.canUserUnblock)
        // Closes the object opened above; each name call before it must be followed by exactly one
        // value.
        writer.endObject()
    }
}
