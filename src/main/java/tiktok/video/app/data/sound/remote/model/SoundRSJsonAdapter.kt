/*
 * Converts SoundRS to and from JSON with Moshi. fromJson matches each key against options, reads
 * its value with a per-type field adapter and then builds the instance. A bit mask records whether
 * liked, likes_count and videos_count were present. When any of them is absent, the class defaults
 * must apply, so the instance is built through Kotlin's default-argument constructor, which is
 * found by reflection and cached in constructorRef. toJson writes the properties back under the
 * same keys.
 */
package tiktok.video.app.data.sound.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import tiktok.video.app.data.user.remote.model.UserRS

/**
 * JsonAdapter for [SoundRS].
 */
class SoundRSJsonAdapter(moshi: Moshi) : JsonAdapter<SoundRS>() {
	/**
	 * Each field adapter is looked up from moshi once, when this adapter is created, and is shared
	 * by every property of its type, for example id and userId.
	 */
	@Suppress("UNCHECKED_CAST")
	private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
	@Suppress("UNCHECKED_CAST")
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
	@Suppress("UNCHECKED_CAST")
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOriginal")
	@Suppress("UNCHECKED_CAST")
	private val nullableUserRSAdapter: JsonAdapter<UserRS?> = moshi.adapter(UserRS::class.java, emptySet(), "user")
	@Suppress("UNCHECKED_CAST")
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "likesCount")
	/**
	 * This is a boxed Long adapter, because duration may be null, unlike the counts that use the
	 * primitive adapter.
	 */
	@Suppress("UNCHECKED_CAST")
	private val longAdapter2: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")
	/**
	 * selectName returns a key's index in this list, so this order must match the when branches
	 * below, and an unlisted key gives -1.
	 */
	private val options = Options.of("id", "name", "description", "url", "thumbnail", "is_original", "user_id", "user", "liked", "likes_count", "videos_count", "duration", "created_at", "updated_at", "deleted_at")

	@Volatile
	private var constructorRef: Constructor<SoundRS>? = null

	override fun toString() = "GeneratedJsonAdapter(" + "SoundRS" + ")"

	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader): SoundRS? {
		var result: SoundRS? = null
		// There is one bit per constructor parameter, and all bits start set, meaning "use the
		// default". Only bits 8, 9 and 10 (liked, likesCount, videosCount) are cleared, when their
		// keys appear.
		var mask0 = -1
		var id: Int? = null
		var name: String? = null
		var description: String? = null
		var url: String? = null
		var thumbnail: String? = null
		var isOriginal: Boolean? = null
		var userId: Int? = null
		var user: UserRS? = null
		var liked = false
		var likesCount = 0L
		var videosCount = 0L
		var duration: Long? = null
		var createdAt: String? = null
		var updatedAt: String? = null
		var deletedAt: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An explicit JSON null fails here with unexpectedNull, while a missing key
					// fails later with missingProperty.
					id = nullableIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				}
				1 -> {
					name = nullableStringAdapter.fromJson(reader)
				}
				2 -> {
					description = nullableStringAdapter.fromJson(reader)
				}
				3 -> {
					url = nullableStringAdapter.fromJson(reader)
				}
				4 -> {
					thumbnail = nullableStringAdapter.fromJson(reader)
				}
				5 -> {
					isOriginal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOriginal", "is_original", reader)
				}
				6 -> {
					userId = nullableIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
				}
				7 -> {
					user = nullableUserRSAdapter.fromJson(reader)
				}
				8 -> {
					val value = booleanAdapter.fromJson(reader)
					if (value != null) {
						liked = value
					}
					else {
						throw Util.unexpectedNull("liked", "liked", reader)
					}
					// Clearing bit 8 records that liked came from the JSON, so its default is not
					// applied.
					mask0 = mask0 and 0x00000100.inv()
				}
				9 -> {
					val value = longAdapter.fromJson(reader)
					if (value != null) {
						likesCount = value
					}
					else {
						throw Util.unexpectedNull("likesCount", "likes_count", reader)
					}
					mask0 = mask0 and 0x00000200.inv()
				}
				10 -> {
					val value = longAdapter.fromJson(reader)
					if (value != null) {
						videosCount = value
					}
					else {
						throw Util.unexpectedNull("videosCount", "videos_count", reader)
					}
					mask0 = mask0 and 0x00000400.inv()
				}
				11 -> {
					duration = longAdapter2.fromJson(reader)
				}
				12 -> {
					createdAt = nullableStringAdapter.fromJson(reader)
				}
				13 -> {
					updatedAt = nullableStringAdapter.fromJson(reader)
				}
				14 -> {
					deletedAt = nullableStringAdapter.fromJson(reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// An unknown key's value is skipped whole, including any nested object or
					// array.
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// -1793 is -1 with bits 8 to 10 cleared (0x700 = 1792), so the plain constructor runs only
		// when all three defaulted keys were present. For example, JSON with liked but no counts
		// gives mask0 = -257 and takes the reflective path.
		if (mask0 == -1793 && result == null) {
			result = SoundRS(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				name = name,
				description = description,
				url = url,
				thumbnail = thumbnail,
				isOriginal = isOriginal ?: throw Util.missingProperty("isOriginal", "is_original", reader),
				userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
				user = user,
				liked = liked,
				likesCount = likesCount,
				videosCount = videosCount,
				duration = duration,
				createdAt = createdAt,
				updatedAt = updatedAt,
				deletedAt = deletedAt,
			)
		}
		else {
			// The parameter types follow SoundRS's properties in order, plus the Int mask and the
			// marker that Kotlin appends to default-argument constructors.
			val constructorRef1 = constructorRef ?: SoundRS::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, UserRS::class.java, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
						.also {
							constructorRef = it
						}
			// Passing mask0 makes the constructor use false or 0 for any of liked and the counts
			// whose bit is still set.
			result = constructorRef1.newInstance(
				id ?: throw Util.missingProperty("id", "id", reader),
				name,
				description,
				url,
				thumbnail,
				isOriginal ?: throw Util.missingProperty("isOriginal", "is_original", reader),
				userId ?: throw Util.missingProperty("userId", "user_id", reader),
				user,
				liked,
				likesCount,
				videosCount,
				duration,
				createdAt,
				updatedAt,
				deletedAt,
				mask0,
				null
			)
		}
		return result
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, value: SoundRS?) {
		// A null SoundRS is rejected here rather than written as JSON null.
		value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		// Every property is written in declaration order, and nullable values are passed to their
		// adapters unchanged.
		writer.name("id")
		nullableIntAdapter.toJson(writer, value.id)
		writer.name("name")
		nullableStringAdapter.toJson(writer, value.name)
		writer.name("description")
		nullableStringAdapter.toJson(writer, value.description)
		writer.name("url")
		nullableStringAdapter.toJson(writer, value.url)
		writer.name("thumbnail")
		nullableStringAdapter.toJson(writer, value.thumbnail)
		writer.name("is_original")
		booleanAdapter.toJson(writer, value.isOriginal)
		writer.name("user_id")
		nullableIntAdapter.toJson(writer, value.userId)
		writer.name("user")
		nullableUserRSAdapter.toJson(writer, value.user)
		writer.name("liked")
		booleanAdapter.toJson(writer, value.liked)
		writer.name("likes_count")
		longAdapter.toJson(writer, value.likesCount)
		writer.name("videos_count")
		longAdapter.toJson(writer, value.videosCount)
		writer.name("duration")
		longAdapter2.toJson(writer, value.duration)
		writer.name("created_at")
		nullableStringAdapter.toJson(writer, value.createdAt)
		writer.name("updated_at")
		nullableStringAdapter.toJson(writer, value.updatedAt)
		writer.name("deleted_at")
		nullableStringAdapter.toJson(writer, value.deletedAt)
		writer.endObject()
	}
}
