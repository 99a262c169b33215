/*
 * Converts comment JSON objects to CommentRS and back, using Moshi's JsonReader and JsonWriter.
 * The constructor asks the given Moshi for one delegate adapter per field type, and fromJson and
 * toJson send each field through them. Child comments go back through a List<CommentRS> adapter.
 * fromJson reads keys in any order into local variables and tracks in a bit mask which defaulted
 * fields were absent. It then builds the object with the plain constructor, or, when a default is
 * needed, with Kotlin's synthetic default-argument constructor, found by reflection and cached in
 * constructorRef.
 */
package tiktok.video.app.data.video.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tiktok.video.app.data.user.remote.model.UserRS
import java.lang.reflect.Constructor
import java.util.Objects

class CommentRSJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentRS?>() {
    /**
     * Key order matters: selectName returns the position in this list, so the numbered cases in
     * fromJson must stay in step with it; these are the JSON keys, not the Kotlin property names.
     */
    private val options1: JsonReader.Options = JsonReader.Options.of("id", "body",
            "commentable_id", "commentable_type", "child_comments_count", "comments_likes_count",
            "parent_comment_id", "user_id", "user", "created_at", "updated_at", "deleted_at", "liked",
            "childComments")

    /**
     * Shared by id, commentableId, childCommentsCount, commentsLikesCount and userId, each read
     * and written through this one Int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "body")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "parentCommentId")

    private val userAdapter: JsonAdapter<UserRS> = moshi.adapter(UserRS::class.java, emptySet(),
            "user")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "updatedAt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "liked")

    /**
     * Built as a parameterized List<CommentRS> type, so Moshi supplies an element adapter for
     * CommentRS and nested replies are read and written with it.
     */
    private val childCommentsAdapter: JsonAdapter<List<CommentRS>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CommentRS::class.java),
            emptySet(), "childComments")

    @Volatile
    private var constructorRef: Constructor<CommentRS>? = null

    /**
     * Reads one JSON object. A JSON null for a non-nullable property throws. A missing required
     * key (id, body, user_id, user, created_at) throws after the object ends. A repeated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): CommentRS? {
        var result0: CommentRS?
        reader.beginObject()
        var `id`: Int? = null
        var `body`: String? = null
        // Defaulted properties start at their data class default, but that start value only
        // matters when the key is present; when absent, the mask bit stays set and the synthetic
        // constructor supplies the default, which is why commentableType can start as null.
        var `commentableId`: Int? = 0
        var `commentableType`: String? = null
        var `childCommentsCount`: Int? = 0
        var `commentsLikesCount`: Int? = 0
        var `parentCommentId`: Int? = null
        var `userId`: Int? = null
        var `user`: UserRS? = null
        var `createdAt`: String? = null
        var `updatedAt`: String? = null
        var `deletedAt`: String? = null
        var `liked`: Boolean? = false
        var `childComments`: List<CommentRS>? = null
        // All bits set means every defaulted property is still missing; parsing one clears its
        // bit, numbered by constructor position: bit 2 commentableId (4), bit 3 commentableType
        // (8), bits 4 and 5 the two counts (16, 32), bit 12 liked (4096).
        var mask0 = -1
        while (reader.hasNext()) {
            // -1 means the key is not in options1; the name and its whole value, nested objects
            // included, are skipped.
            when (reader.selectName(this.options1)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws here at once, so the error names this key rather than a
                    // later missing-property check.
                    `id` = `intAdapter`.fromJson(reader)
                    if (`id` == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    `body` = `stringAdapter`.fromJson(reader)
                    if (`body` == null) {
                        throw Util.unexpectedNull("body", "body", reader)
                    }
                }

                2 -> {
                    `commentableId` = `intAdapter`.fromJson(reader)
                    if (`commentableId` == null) {
                        throw Util.unexpectedNull("commentableId", "commentable_id", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    `commentableType` = `stringAdapter`.fromJson(reader)
                    if (`commentableType` == null) {
                        throw Util.unexpectedNull("commentableType", "commentable_type", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    `childCommentsCount` = `intAdapter`.fromJson(reader)
                    if (`childCommentsCount` == null) {
                        throw Util.unexpectedNull("childCommentsCount", "child_comments_count",
                                reader)
                    }
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    `commentsLikesCount` = `intAdapter`.fromJson(reader)
                    if (`commentsLikesCount` == null) {
                        throw Util.unexpectedNull("commentsLikesCount", "comments_likes_count",
                                reader)
                    }
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    // This property is nullable, so don't complain if it's null.
                    `parentCommentId` = `nullableIntAdapter`.fromJson(reader)
                }

                7 -> {
                    `userId` = `intAdapter`.fromJson(reader)
                    if (`userId` == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                }

                8 -> {
                    `user` = `userAdapter`.fromJson(reader)
                    if (`user` == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }

                9 -> {
                    `createdAt` = `stringAdapter`.fromJson(reader)
                    if (`createdAt` == null) {
                        throw Util.unexpectedNull("createdAt", "created_at", reader)
                    }
                }

                10 -> {
                    // This property is nullable, so don't complain if it's null.
                    `updatedAt` = `nullableStringAdapter`.fromJson(reader)
                }

                11 -> {
                    // This property is nullable, so don't complain if it's null.
                    `deletedAt` = `nullableStringAdapter`.fromJson(reader)
                }

                12 -> {
                    `liked` = `booleanAdapter`.fromJson(reader)
                    if (`liked` == null) {
                        throw Util.unexpectedNull("liked", "liked", reader)
                    }
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    // This property is nullable, so don't complain if it's null.
                    `childComments` = `childCommentsAdapter`.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -1 minus (4 + 8 + 16 + 32 + 4096) is -4157, so this branch runs only when every
        // defaulted key was present, which is why the !! on those values cannot fail. If only
        // liked is missing, mask0 is -4157 + 4096 = -61 and the else branch runs.
        if (mask0 == -4157) {
            result0 = CommentRS(
                id = `id` ?: throw Util.missingProperty("id", "id", reader),
                body = `body` ?: throw Util.missingProperty("body", "body", reader),
                commentableId = `commentableId`!!,
                commentableType = `commentableType`!!,
                childCommentsCount = `childCommentsCount`!!,
                commentsLikesCount = `commentsLikesCount`!!,
                parentCommentId = `parentCommentId`,
                userId = `userId` ?: throw Util.missingProperty("userId", "user_id", reader),
                user = `user` ?: throw Util.missingProperty("user", "user", reader),
                createdAt = `createdAt` ?: throw Util.missingProperty("createdAt", "created_at",
                        reader),
                updatedAt = `updatedAt`,
                deletedAt = `deletedAt`,
                liked = `liked`!!,
                childComments = `childComments`)
        } else {
            // The parameter list matches the synthetic constructor Kotlin emits for default
            // arguments: the fourteen properties in declaration order, then an Int mask and the
            // default-constructor marker. Adding, removing or reordering properties in CommentRS
            // requires the same change here.
            var localConstructor: Constructor<CommentRS>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = CommentRS::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType, UserRS::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Each set bit in mask0 makes the constructor ignore the passed value and use the
            // property default, so a missing commentableType passed as null still becomes the
            // empty string. Required properties are checked before the call, and the marker is
            // passed as null.
            result0 = localConstructor!!.newInstance(
            `id` ?: throw Util.missingProperty("id", "id", reader), 
            `body` ?: throw Util.missingProperty("body", "body", reader), 
            `commentableId`,
            `commentableType`,
            `childCommentsCount`,
            `commentsLikesCount`,
            `parentCommentId`, 
            `userId` ?: throw Util.missingProperty("userId", "user_id", reader), 
            `user` ?: throw Util.missingProperty("user", "user", reader), 
            `createdAt` ?: throw Util.missingProperty("createdAt", "created_at", reader), 
            `updatedAt`, 
            `deletedAt`,
            `liked`,
            `childComments`,
            mask0,
            null)
        }
        return result0
    }

    /**
     * Writes every property under its JSON key in declaration order, nullable ones through their
     * nullable adapters. A null value argument is rejected with the message shown, so callers that
     * may pass null need a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: CommentRS?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
        val value_ = value!!
        writer.beginObject()
        writer.name("id")
        `intAdapter`.toJson(writer, value_.id)
        writer.name("body")
        `stringAdapter`.toJson(writer, value_.body)
        writer.name("commentable_id")
        `intAdapter`.toJson(writer, value_.commentableId)
        writer.name("commentable_type")
        `stringAdapter`.toJson(writer, value_.commentableType)
        writer.name("child_comments_count")
        `intAdapter`.toJson(writer, value_.childCommentsCount)
        writer.name("comments_likes_count")
        `intAdapter`.toJson(writer, value_.commentsLikesCount)
        writer.name("parent_comment_id")
        `nullableIntAdapter`.toJson(writer, value_.parentCommentId)
        writer.name("user_id")
        `intAdapter`.toJson(writer, value_.userId)
        writer.name("user")
        `userAdapter`.toJson(writer, value_.user)
        writer.name("created_at")
        `stringAdapter`.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        `nullableStringAdapter`.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        `nullableStringAdapter`.toJson(writer, value_.deletedAt)
        writer.name("liked")
        `booleanAdapter`.toJson(writer, value_.liked)
        writer.name("childComments")
        `childCommentsAdapter`.toJson(writer, value_.childComments)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentRS)"
    }
    }
