// Stand-in for the app's backend API (https://api.backend.example/api/), which can't be had here:
// a small HTTP server on 127.0.0.1 (a free port) that serves every endpoint the app's Retrofit
// interfaces declare and keeps users, follows, blocks, videos, likes, views, comments and replies,
// sounds, hashtags, competitions, badges, reports, notifications, settings and uploaded files in
// memory. Each answer is computed from what it is sent: pages (page, per_page, next_page_url),
// counts, the viewer's liked / following flags, search by query. Media URLs point back at it.
// Sign-in: a request may carry "Authorization: Bearer idtoken.<uid>.<issued-at millis>", the id
// token form the sign-in stand-in hands out (see idToken); a token is refused (401) once it is an
// hour old or was issued before the user's tokens were revoked. Without a token the caller is a
// guest, who may read but not act as a user.
// It runs in the test JVM and in the start command, never in the app: point the app at it with
// the system property "backend.baseUrl" = baseUrl.
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import javax.imageio.ImageIO

typealias Obj = MutableMap<String, Any?>

class BackendStandIn : AutoCloseable {
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1)), 0), 0)
    val root: String get() = "http://127.0.0.1:${server.address.port}/"
    val baseUrl: String get() = root + "api/"

    private var nextId = 1000
    val users = mutableListOf<Obj>()
    val videos = mutableListOf<Obj>()
    val comments = mutableListOf<Obj>()
    val sounds = mutableListOf<Obj>()
    val hashtags = mutableListOf<Obj>()
    val competitions = mutableListOf<Obj>()
    val notifications = mutableListOf<Obj>()
    val reports = mutableListOf<Any?>()
    val badgeApplications = mutableListOf<Map<String, Any?>>()
    val shares = mutableListOf<Any?>()
    val follows = mutableSetOf<Pair<Int, Int>>()        // follower to followed
    val blocks = mutableSetOf<Pair<Int, Int>>()         // blocker to blocked
    val videoLikes = mutableSetOf<Pair<Int, Int>>()     // user to video
    val commentLikes = mutableSetOf<Pair<Int, Int>>()   // user to comment
    val soundLikes = mutableSetOf<Pair<Int, Int>>()     // user to sound
    val views = mutableMapOf<Int, Int>()                // video to views
    val settings = mutableMapOf<Int, Obj>()             // user to notification switches
    val preferences = mutableMapOf<String, String>()    // "<user>/categories|languages" to choice
    val pushTokens = mutableMapOf<String, Any?>()       // device id to push token
    val locations = mutableMapOf<Int, Any?>()
    val files = mutableMapOf<String, ByteArray>()       // media name to bytes
    private val revokedBefore = mutableMapOf<String, Long>()

    fun start(): BackendStandIn = apply { server.start() }

    override fun close() = server.stop(0)

    /** The id token the sign-in stand-in gives for [uid], issued at [issuedAt] (millis). */
    fun idToken(uid: String, issuedAt: Long = System.currentTimeMillis()) = "idtoken.$uid.$issuedAt"

    /** Refuses every token of [uid] issued until now, as on sign-out elsewhere. */
    fun revokeTokens(uid: String) = synchronized(this) { revokedBefore[uid] = System.currentTimeMillis() }

    private fun tokenUid(token: String): String? {
        val parts = token.split('.')
        val issuedAt = parts.getOrNull(2)?.toLongOrNull() ?: return null
        if (parts.size != 3 || parts[0] != "idtoken") return null
        if (System.currentTimeMillis() - issuedAt >= 3_600_000L) return null
        if (issuedAt <= (revokedBefore[parts[1]] ?: Long.MIN_VALUE)) return null
        return parts[1]
    }

    // ---- requests

    private class HttpError(val code: Int, message: String) : Exception(message)

    private class Call(val method: String, val path: String, val query: Map<String, String>,
                       val body: ByteArray, val contentType: String, val me: Obj?) {
        lateinit var params: Map<String, String>
        fun id(name: String = "id") = params.getValue(name).toInt()
        fun user(): Obj = me?.takeIf { it["id"] != null } ?: throw HttpError(401, "Unauthenticated.")
    }

    private fun handle(exchange: HttpExchange) {
        var code = 200
        var bytes: ByteArray
        var type = "application/json"
        try {
            val path = exchange.requestURI.path
            if (path.startsWith("/media/")) {
                bytes = files[path.removePrefix("/media/")] ?: throw HttpError(404, "No such file.")
                type = if (path.endsWith(".png")) "image/png" else "application/octet-stream"
            } else {
                val auth = exchange.requestHeaders.getFirst("Authorization")
                val me = auth?.let { header ->
                    val uid = tokenUid(header.removePrefix("Bearer ")) ?: throw HttpError(401, "Token refused.")
                    users.find { it["uid"] == uid } ?: mutableMapOf<String, Any?>("uid" to uid)
                }
                val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                    .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }
                val call = Call(exchange.requestMethod, path.removePrefix("/api/").trimEnd('/'), query,
                    exchange.requestBody.readBytes(), exchange.requestHeaders.getFirst("Content-Type").orEmpty(), me)
                val result = route(call)
                if (result == Unit) code = 204
                bytes = if (result == Unit) ByteArray(0) else json.toJson(result).toByteArray()
            }
        } catch (e: HttpError) {
            code = e.code
            bytes = json.toJson(mapOf("message" to e.message)).toByteArray()
        } catch (e: Exception) {
            code = 500
            bytes = json.toJson(mapOf("message" to e.toString())).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

    private fun Call.on(method: String, pattern: String): Boolean {
        if (method != this.method) return false
        val want = pattern.split('/')
        val got = path.split('/')
        if (want.size != got.size) return false
        val found = mutableMapOf<String, String>()
        for ((w, g) in want.zip(got)) when {
            w.startsWith("{#") -> if (g.toIntOrNull() == null) return false else found[w.drop(2).dropLast(1)] = g
            w.startsWith("{") -> found[w.drop(1).dropLast(1)] = g
            w != g -> return false
        }
        params = found
        return true
    }

    @Suppress("UNCHECKED_CAST")
    private fun Call.jsonBody(): Map<String, Any?> = json.fromJson(String(body)) as Map<String, Any?>

    private fun Any?.int(): Int? = (this as? Number)?.toInt() ?: this?.toString()?.toIntOrNull()

    private fun route(c: Call): Any? = with(c) {
        when {
            // users
            on("POST", "users/confirmLogin") -> confirmLogin(this)
            on("POST", "users/guestUserLogin") -> mapOf("device_id" to jsonBody()["device_id"], "guest" to true)
            on("GET", "users") -> userJson(users.find { it["uid"] == query["uid"] } ?: notFound(), me)
            on("GET", "users/block/list") ->
                page(this, users.filter { (user()["id"] as Int to it["id"]) in blocks }.map { userJson(it, me) })
            on("GET", "users/CountryCode") -> page(this, countryCodes)
            on("GET", "users/categories") || on("GET", "categories") -> page(this, categoryList(me))
            on("GET", "users/languages") || on("GET", "languages") -> page(this, languageList(me))
            on("POST", "users/categories") -> savePreference(this, "categories")
            on("POST", "users/languages") -> savePreference(this, "languages")
            on("GET", "users/userNameSuggestions") -> usernameSuggestions(this)
            on("POST", "users/markUser") -> markUser(this)
            on("POST", "users/location") -> locations.put(user()["id"] as Int, jsonBody()).let { Unit }
            on("PUT", "users/{device}/updatePushToken") ->
                mapOf("device_id" to params["device"], "push_token" to jsonBody()["push_token"]).also { pushTokens[params.getValue("device")] = it["push_token"] }
            on("DELETE", "users/deleteUser/{#id}") -> deleteUser(this)
            on("GET", "users/{#id}") -> userJson(userById(id()), me)
            on("PUT", "users/{#id}") -> updateUser(this)
            on("GET", "users/{#id}/videos") -> page(this, visibleVideos(me).filter { it["user_id"] == id() }.map { videoJson(it, me) })
            on("POST", "users/{#id}/follow") -> follow(this, true)
            on("POST", "users/{#id}/unfollow") -> follow(this, false)
            on("POST", "users/{#id}/profilePicture") -> userPicture(this, "profile_pic")
            on("POST", "users/{#id}/profileCover") -> userPicture(this, "cover_image")
            on("GET", "users/{#id}/{type}") -> page(this, userList(userById(id()), params.getValue("type")).map { userJson(it, me) })
            on("GET", "users/{username}/user") -> userJson(users.find { it["username"] == params["username"] } ?: notFound(), me)
            on("GET", "users/{type}") -> page(this, popularUsers().map { userJson(it, me) })
            on("POST", "utm/update_share_analytics") -> shares.add(jsonBody()).let { Unit }
            // videos and comments
            on("GET", "comments/suggestion") -> page(this, listOf("Nice!", "Love it", "So funny", "Wow").map { mapOf("suggestion" to it) })
            on("POST", "videos") -> uploadVideo(this)
            on("GET", "videos/{#id}") -> videoJson(videoById(id()), me)
            on("PATCH", "videos/{#id}") -> updateVideo(this)
            on("DELETE", "videos/{#id}") -> deleteVideo(this)
            on("POST", "videos/{#id}/like") -> like(videoLikes, this, videoById(id()), true, 1)
            on("POST", "videos/{#id}/disLike") -> like(videoLikes, this, videoById(id()), false, 1)
            on("POST", "videos/{#id}/markView") -> views.merge(videoById(id())["id"] as Int, 1, Int::plus).let { Unit }
            on("GET", "videos/{#id}/comments") -> page(this, commentsOf(id(), null).map { commentJson(it, me) })
            on("POST", "videos/{#id}/comments") -> addComment(this, videoById(id()), null)
            on("POST", "videos/comments/{#id}/commentReply") ->
                commentById(id()).let { addComment(this, videoById(it["commentable_id"] as Int), it) }
            on("GET", "videos/comments/{#id}/childComment") -> page(this, commentsOf(commentById(id())["commentable_id"] as Int, id()).map { commentJson(it, me) })
            on("POST", "videos/comments/{#id}/like") -> like(commentLikes, this, commentById(id()), true, 0)
            on("DELETE", "videos/comments/{#id}/dislike") -> like(commentLikes, this, commentById(id()), false, 0)
            on("GET", "videos/{type}") -> page(this, videoList(this, params.getValue("type"))) { videoJson(it, me) }
            // sounds
            on("GET", "sounds/{#id}") -> soundJson(soundById(id()), me)
            on("POST", "sounds/{#id}/like") -> like(soundLikes, this, soundById(id()), true, -1)
            on("POST", "sounds/{#id}/disLike") -> like(soundLikes, this, soundById(id()), false, -1)
            on("GET", "sounds/{#id}/videos/{type}") ->
                page(this, sorted(visibleVideos(me).filter { it["sound_id"] == id() }, params.getValue("type")).map { videoJson(it, me) })
            on("GET", "sounds/{type}") -> page(this, soundList(this, params.getValue("type")).map { soundJson(it, me) })
            // hashtags, competitions, explore
            on("GET", "hashtags/{tag}/details") -> hashtagJson(hashtags.find { it["tag"] == params.getValue("tag").removePrefix("#") } ?: notFound())
            on("GET", "hashtags/{#id}/videos/{type}") ->
                page(this, sorted(hashtagVideos(byId(hashtags, id()), me), params.getValue("type")).map { videoJson(it, me) })
            on("GET", "hashtags/{type}") -> page(this, popularHashtags().map { hashtagJson(it) })
            on("GET", "competition/{#id}") -> competitionJson(byId(competitions, id()))
            on("GET", "competition/{#id}/videos") -> byId(competitions, id()).let { comp ->
                page(this, sorted(hashtagVideos(byId(hashtags, comp["hashtag_id"] as Int), me), query["sort"].orEmpty()).map { videoJson(it, me) })
            }
            on("GET", "explore/getExplore") -> explore(me)
            // search
            on("GET", "search/users") -> page(this, users.filter { matches(it["username"], query["q"]) || matches(it["display_name"], query["q"]) }.map { userJson(it, me) })
            on("GET", "search/users/popular") -> page(this, popularUsers().map { userJson(it, me) })
            on("GET", "search/hashtags") -> page(this, hashtags.filter { matches(it["tag"], query["q"]) }.map { hashtagJson(it) })
            on("GET", "search/hashtags/popular") -> page(this, popularHashtags().map { hashtagJson(it) })
            on("GET", "search/sounds") -> page(this, sounds.filter { matches(it["name"], query["q"]) }.map { soundJson(it, me) })
            on("GET", "search/sounds/popular") -> page(this, soundList(this, "popular").map { soundJson(it, me) })
            // badges, reports, notifications
            // A badge is open to apply for (flag) until the caller has applied; then it is pending.
            on("GET", "userbadge/configurations") -> page(this, badges.map { b ->
                val applied = badgeApplications.any { it["user_id"] == me?.get("id") && it["badge_id"].int() == b["id"] }
                b + mapOf("status" to if (applied) "pending" else "open", "flag" to (me?.get("id") != null && !applied))
            })
            on("POST", "userbadge") -> multipart(this).let { parts ->
                badgeApplications.add(parts.mapValues { (_, v) -> v.first?.let { name -> store(name, v.second) } ?: String(v.second) } + ("user_id" to user()["id"]))
                mapOf("message" to "Your request is received.")
            }
            on("GET", "report") -> reportReasons[query["type"]] ?: notFound()
            on("POST", "report") -> jsonBody().also { reports.add(it + ("user_id" to me?.get("id"))) }
            on("POST", "report/userreport") -> mapOf("file_url" to store("report-${++nextId}", body))
            on("GET", "report/userreporttype") -> problemTypes
            on("GET", "notifications/settings") -> mapOf("data" to settingsOf(user()))
            on("PUT", "notifications/settings") -> settingsOf(user()).let { s ->
                jsonBody().forEach { (k, v) -> if (k in s && v is Boolean) s[k] = v }
                mapOf("data" to s)
            }
            on("GET", "notifications") -> page(this, notifications.filter { it["user_id"] == user()["id"] }.sortedByDescending { it["id"] as Long }.map { it - "user_id" })
            on("POST", "notifications/clear") -> clearNotifications(this)
            on("PUT", "notifications/{#id}/read") -> notifications.find { it["id"] == id().toLong() && it["user_id"] == user()["id"] }
                ?.let { it["is_read"] = true; mapOf("message" to "Read.") } ?: notFound()
            on("DELETE", "notifications/{#id}") -> notifications.removeIf { it["id"] == id().toLong() && it["user_id"] == user()["id"] }
                .let { if (it) mapOf("message" to "Deleted.") else notFound() }
            else -> notFound()
        }
    }

    private fun notFound(): Nothing = throw HttpError(404, "Not found.")

    private fun matches(value: Any?, q: String?) = !q.isNullOrBlank() && value?.toString()?.contains(q.trim().removePrefix("#"), true) == true

    private fun now() = java.time.Instant.now().toString()

    private fun byId(list: List<Obj>, id: Int) = list.find { it["id"] == id } ?: notFound()
    private fun userById(id: Int) = byId(users, id)
    private fun videoById(id: Int) = byId(videos, id)
    private fun soundById(id: Int) = byId(sounds, id)
    private fun commentById(id: Int) = byId(comments, id)

    /** One page of [items], only its own made answers by [json] (a video that can't be answered fails its page alone): ?page (from 1) and ?per_page (10 by default); next_page_url leads on. */
    private fun <T> page(c: Call, items: List<T>, json: (T) -> Any? = { it }): Map<String, Any?> {
        val per = c.query["per_page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val number = c.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val last = maxOf(1, (items.size + per - 1) / per)
        val next = if (number < last) {
            val q = c.query + ("page" to (number + 1).toString())
            baseUrl + c.path + "?" + q.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        } else null
        return mapOf("total" to items.size, "data" to items.drop((number - 1) * per).take(per).map(json), "last_page" to last, "next_page_url" to next)
    }

    // ---- users

    private fun userJson(u: Obj, viewer: Obj?): Map<String, Any?> {
        val id = u["id"] as Int
        val own = videos.filter { it["user_id"] == id }
        val blocked = viewer != null && (viewer["id"] to id) in blocks
        return u + mapOf(
            "following" to (viewer != null && (viewer["id"] to id) in follows),
            "followers_count" to follows.count { it.second == id },
            "followings_count" to follows.count { it.first == id },
            "videos_count" to own.size,
            "video_likes_count" to own.sumOf { v -> videoLikes.count { it.second == v["id"] } },
            "video_views_count" to own.sumOf { views[it["id"]] ?: 0 },
            "is_user_block" to blocked,
            "can_user_unblock" to blocked
        )
    }

    private fun newUser(uid: String, username: String, name: String, extra: Map<String, Any?> = emptyMap()): Obj =
        mutableMapOf<String, Any?>("id" to ++nextId, "uid" to uid, "username" to username, "display_name" to name,
            "bio" to null, "gender" to null, "email" to null, "is_email_verified" to false, "phone_number" to null,
            "profile_pic" to picture("user$nextId", 0x3F51B5), "cover_image" to null, "verified" to false,
            "original" to false, "popular" to false, "disabled" to false, "created_at" to now(),
            "updated_at" to now(), "deleted_at" to null).apply { putAll(extra) }.also { users.add(it) }

    private fun confirmLogin(c: Call): Any {
        val rq = c.jsonBody()
        val uid = rq["uid"] as String
        // The app confirms a sign-in before it keeps a user, so it may come without a token; a
        // token it does carry must be the same user's.
        if (c.me != null && c.me["uid"] != uid) throw HttpError(403, "The token does not belong to this user.")
        val user = users.find { it["uid"] == uid } ?: run {
            val base = (rq["username"] as? String ?: rq["display_name"] as? String ?: "user").lowercase().filter { it.isLetterOrDigit() }.ifEmpty { "user" }
            newUser(uid, freeUsername(base), rq["display_name"] as? String ?: base)
        }
        rq["email"]?.let { user["email"] = it }
        rq["phone_number"]?.let { user["phone_number"] = it }
        rq["photo_url"]?.let { user["profile_pic"] = it }
        user["is_email_verified"] = rq["is_email_verified"] == true
        rq["push_token"]?.let { pushTokens[rq["device_id"].toString()] = it }
        return userJson(user, user)
    }

    private fun freeUsername(base: String): String =
        generateSequence(0) { it + 1 }.map { if (it == 0) base else "$base$it" }.first { name -> users.none { it["username"] == name } }

    private fun usernameSuggestions(c: Call): List<Map<String, Any?>> {
        val base = c.query["display_name"].orEmpty().lowercase().filter { it.isLetterOrDigit() }.ifEmpty { "user" }
        val limit = c.query["limit"]?.toIntOrNull() ?: 5
        return generateSequence(1) { it + 1 }.map { "$base$it" }.filter { name -> users.none { it["username"] == name } }
            .take(limit).map { mapOf("username" to it) }.toList()
    }

    private fun updateUser(c: Call): Any {
        val user = userById(c.id())
        if (user["id"] != c.user()["id"]) throw HttpError(403, "Not your profile.")
        val rq = c.jsonBody()
        val username = rq["username"] as String
        if (users.any { it["username"] == username && it !== user }) throw HttpError(500, "SQLSTATE[23000]: username must be unique")
        user["username"] = username
        user["display_name"] = rq["display_name"]
        user["gender"] = rq["gender"]
        user["bio"] = rq["bio"]
        user["updated_at"] = now()
        return userJson(user, user)
    }

    private fun userPicture(c: Call, field: String): Any {
        val user = userById(c.id())
        if (user["id"] != c.user()["id"]) throw HttpError(403, "Not your profile.")
        val (name, bytes) = multipart(c).values.firstOrNull { it.first != null } ?: throw HttpError(422, "No file.")
        user[field] = store("${user["id"]}-$field-$name", bytes)
        return userJson(user, user)
    }

    private fun follow(c: Call, on: Boolean): Any {
        val me = c.user()["id"] as Int
        val other = userById(c.id())["id"] as Int
        if (me == other) throw HttpError(422, "You can't follow yourself.")
        if (on && follows.add(me to other)) notify(other, 5, "${c.user()["username"]} started following you", "user/$me")
        if (!on) follows.remove(me to other)
        return mapOf("message" to if (on) "Followed." else "Unfollowed.")
    }

    private fun markUser(c: Call): Any {
        val me = c.user()["id"] as Int
        val other = userById(c.jsonBody()["block_user_id"].int() ?: notFound())["id"] as Int
        when (c.query["type"]) {
            "block" -> { blocks.add(me to other); follows.remove(me to other); follows.remove(other to me) }
            "unblock" -> blocks.remove(me to other)
            else -> throw HttpError(422, "Unknown action.")
        }
        return Unit
    }

    private fun deleteUser(c: Call): Any {
        val user = userById(c.id())
        if (user["id"] != c.user()["id"]) throw HttpError(403, "Not your account.")
        val id = user["id"]
        users.remove(user)
        videos.removeIf { it["user_id"] == id }
        follows.removeIf { it.first == id || it.second == id }
        revokedBefore[user["uid"] as String] = System.currentTimeMillis()
        return mapOf("message" to "Deleted.")
    }

    private fun userList(user: Obj, type: String): List<Obj> {
        val id = user["id"] as Int
        return when (type) {
            "followers" -> follows.filter { it.second == id }.map { userById(it.first) }
            "followings" -> follows.filter { it.first == id }.map { userById(it.second) }
            else -> notFound()
        }
    }

    private fun popularUsers() = users.sortedByDescending { u -> follows.count { it.second == u["id"] } }

    private fun savePreference(c: Call, kind: String): Any {
        val choice = c.jsonBody()[kind]?.toString() ?: throw HttpError(422, "No $kind.")
        preferences["${c.user()["id"]}/$kind"] = choice
        return mapOf("message" to "Saved.")
    }

    private fun chosen(me: Obj?, kind: String) = preferences["${me?.get("id")}/$kind"].orEmpty().split(',').map { it.trim() }

    private fun categoryList(me: Obj?) = listOf("Comedy", "Dance", "Music", "Sports", "Food", "Travel").mapIndexed { i, name ->
        mapOf("id" to i + 1, "category_name" to name, "category_image" to picture("category${i + 1}", 0xFF9800), "filtered_category" to ((i + 1).toString() in chosen(me, "categories")))
    }

    private fun languageList(me: Obj?) = listOf("en" to "English", "ar" to "العربية", "fr" to "Français", "es" to "Español").map { (code, native) ->
        mapOf("code" to code, "name" to java.util.Locale(code).getDisplayLanguage(java.util.Locale.ENGLISH), "initial_char" to native.take(1), "nativename" to native, "filtered_language" to (code in chosen(me, "languages")))
    }

    private val countryCodes = listOf(Triple("Egypt", "+20", "EG"), Triple("France", "+33", "FR"), Triple("Saudi Arabia", "+966", "SA"), Triple("United States", "+1", "US"))
        .map { (name, dial, iso) -> mapOf("name" to name, "dialCode" to dial, "isoCode" to iso, "flag" to null) }

    // ---- videos, comments, likes

    private fun visibleVideos(viewer: Obj?) = videos.filter { it["is_private"] != true || it["user_id"] == viewer?.get("id") }
        .filter { v -> viewer == null || blocks.none { it.first == viewer["id"] && it.second == v["user_id"] } }

    private fun videoJson(v: Obj, viewer: Obj?): Map<String, Any?> {
        val id = v["id"] as Int
        return v + mapOf(
            "liked" to (viewer != null && (viewer["id"] to id) in videoLikes),
            "likes_count" to videoLikes.count { it.second == id },
            "comments_count" to comments.count { it["commentable_id"] == id },
            "views_count" to (views[id] ?: 0),
            "shares_count" to shares.count { (it as? Map<*, *>)?.get("video_id").int() == id },
            "user" to users.find { it["id"] == v["user_id"] }?.let { userJson(it, viewer) },
            "sound" to sounds.find { it["id"] == v["sound_id"] }?.let { soundJson(it, viewer) }
        )
    }

    private fun score(v: Obj) = videoLikes.count { it.second == v["id"] } * 3 + (views[v["id"]] ?: 0)

    private fun sorted(list: List<Obj>, type: String) =
        if (type.lowercase() in setOf("popular", "trending", "top")) list.sortedByDescending { score(it) } else list.sortedByDescending { it["id"] as Int }

    private fun videoList(c: Call, type: String): List<Obj> = when (type) {
        "trending", "popular" -> sorted(visibleVideos(c.me), "popular")
        "following" -> c.user().let { me -> visibleVideos(me).filter { (me["id"] to it["user_id"]) in follows }.sortedByDescending { it["id"] as Int } }
        "latest" -> sorted(visibleVideos(c.me), "latest")
        "liked" -> c.user().let { me -> visibleVideos(me).filter { (me["id"] to it["id"]) in videoLikes } }
        "private" -> c.user().let { me -> videos.filter { it["user_id"] == me["id"] && it["is_private"] == true } }
        else -> notFound()
    }

    private fun uploadVideo(c: Call): Any {
        val me = c.user()
        val parts = multipart(c)
        val file = parts.values.firstOrNull { it.first != null } ?: throw HttpError(422, "No video file.")
        val text = parts.filterValues { it.first == null }.mapValues { String(it.value.second) }
        val flag = { key: String, default: Boolean -> text[key]?.let { it == "1" || it.equals("true", true) } ?: default }
        val id = ++nextId
        val url = store("video$id-${file.first}", file.second)
        // A video posted without a picked sound carries its own audio as a new original sound.
        val soundId = text["sound_id"]?.toIntOrNull() ?: addSound("Original sound", me, url)
        val video = mutableMapOf<String, Any?>("id" to id, "description" to text["description"],
            "url" to url, "hlsurl" to null,
            "thumbnail" to picture("thumb$id", 0x009688), "gif" to picture("gif$id", 0x00796B),
            "is_private" to flag("is_private", false), "is_pinned" to false,
            "comments_allowed" to flag("allow_comments", true), "duets_allowed" to flag("duets_allowed", true),
            "user_id" to me["id"], "sound_id" to soundId,
            "is_original_sound" to (text["sound_id"] == null), "is_duet" to false, "promo_link" to null,
            "categories" to text["categories"], "lang_code" to text["lang_code"],
            "created_at" to now(), "updated_at" to now(), "deleted_at" to null)
        videos.add(video)
        Regex("#(\\w+)").findAll(text["description"].orEmpty()).map { it.groupValues[1] }
            .filter { tag -> hashtags.none { it["tag"] == tag } }
            .forEach { hashtags.add(mutableMapOf("id" to ++nextId, "tag" to it, "created_at" to now(), "updated_at" to now(), "deleted_at" to null)) }
        return videoJson(video, me)
    }

    private fun ownVideo(c: Call): Obj = videoById(c.id()).also { if (it["user_id"] != c.user()["id"]) throw HttpError(403, "Not your video.") }

    private fun updateVideo(c: Call): Any {
        val video = ownVideo(c)
        val rq = c.jsonBody()
        video["duets_allowed"] = rq["duets_allowed"]
        video["is_private"] = rq["is_private"]
        video["comments_allowed"] = rq["allow_comments"]
        video["is_pinned"] = rq["is_pinned"]
        video["updated_at"] = now()
        return videoJson(video, c.me)
    }

    private fun deleteVideo(c: Call): Any {
        val video = ownVideo(c)
        videos.remove(video)
        comments.removeIf { it["commentable_id"] == video["id"] }
        return mapOf("message" to "Deleted.")
    }

    /** Likes or unlikes [item]; the owner hears of a new like when [kind] is a notification type. */
    private fun like(set: MutableSet<Pair<Int, Int>>, c: Call, item: Obj, on: Boolean, kind: Int): Any {
        val me = c.user()["id"] as Int
        val pair = me to item["id"] as Int
        if (on && set.add(pair) && kind > 0 && item["user_id"] != me) notify(item["user_id"] as Int, kind, "${c.user()["username"]} liked your video", "video/${item["id"]}")
        if (!on) set.remove(pair)
        return mapOf("liked" to on, "likes_count" to set.count { it.second == pair.second })
    }

    private fun commentsOf(videoId: Int, parent: Int?) =
        comments.filter { it["commentable_id"] == videoId && it["parent_comment_id"] == parent }.sortedByDescending { it["id"] as Int }

    private fun commentJson(cm: Obj, viewer: Obj?): Map<String, Any?> {
        val id = cm["id"] as Int
        return cm + mapOf("user" to userJson(userById(cm["user_id"] as Int), viewer),
            "liked" to (viewer != null && (viewer["id"] to id) in commentLikes),
            "comments_likes_count" to commentLikes.count { it.second == id },
            "child_comments_count" to comments.count { it["parent_comment_id"] == id }, "childComments" to null)
    }

    private fun addComment(c: Call, video: Obj, parent: Obj?): Any {
        val me = c.user()
        if (video["comments_allowed"] == false) throw HttpError(403, "Comments are turned off.")
        val body = c.jsonBody()["comment"]?.toString()?.takeIf { it.isNotBlank() } ?: throw HttpError(422, "The comment field is required.")
        val comment = mutableMapOf<String, Any?>("id" to ++nextId, "body" to body, "commentable_id" to video["id"],
            "commentable_type" to "videos", "parent_comment_id" to parent?.get("id"), "user_id" to me["id"],
            "created_at" to now(), "updated_at" to now(), "deleted_at" to null)
        comments.add(comment)
        val target = (parent ?: video)["user_id"] as Int
        if (target != me["id"]) notify(target, 2, "${me["username"]} commented: $body", "video/${video["id"]}")
        Regex("@(\\w+)").findAll(body).mapNotNull { m -> users.find { it["username"] == m.groupValues[1] } }
            .forEach { notify(it["id"] as Int, 3, "${me["username"]} mentioned you", "video/${video["id"]}") }
        return commentJson(comment, me)
    }

    // ---- sounds, hashtags, competitions, explore

    private fun soundJson(s: Obj, viewer: Obj?): Map<String, Any?> {
        val id = s["id"] as Int
        return s + mapOf("user" to users.find { it["id"] == s["user_id"] }?.let { userJson(it, viewer) },
            "liked" to (viewer != null && (viewer["id"] to id) in soundLikes),
            "likes_count" to soundLikes.count { it.second == id }, "videos_count" to videos.count { it["sound_id"] == id })
    }

    private fun soundList(c: Call, type: String): List<Obj> = when (type) {
        "liked", "favorite", "favourite" -> c.user().let { me -> sounds.filter { (me["id"] to it["id"]) in soundLikes } }
        "trending", "popular" -> sounds.sortedByDescending { s -> soundLikes.count { it.second == s["id"] } * 3 + videos.count { it["sound_id"] == s["id"] } }
        "latest" -> sounds.sortedByDescending { it["id"] as Int }
        else -> notFound()
    }

    private fun hashtagVideos(tag: Obj, viewer: Obj?) =
        visibleVideos(viewer).filter { v -> Regex("#(\\w+)").findAll(v["description"]?.toString().orEmpty()).any { it.groupValues[1].equals(tag["tag"] as String, true) } }

    /** A tag is kept without its '#' (as the descriptions' words) and served with it, as the app reads tags. */
    private fun hashtagJson(tag: Obj, withCompetitions: Boolean = true): Map<String, Any?> {
        val tagged = hashtagVideos(tag, null)
        return tag + mapOf("tag" to "#${tag["tag"]}", "videos_count" to tagged.size,
            "video_views_count" to tagged.sumOf { views[it["id"]] ?: 0 },
            "video_likes_count" to tagged.sumOf { v -> videoLikes.count { it.second == v["id"] } },
            "competitions" to if (withCompetitions) competitions.filter { it["hashtag_id"] == tag["id"] }.map { competitionJson(it, false) } else null)
    }

    private fun popularHashtags() = hashtags.sortedByDescending { hashtagVideos(it, null).size }

    private fun competitionJson(comp: Obj, withHashtag: Boolean = true): Map<String, Any?> {
        val tag = hashtags.find { it["id"] == comp["hashtag_id"] }
        return comp + mapOf("video_count" to (tag?.let { hashtagVideos(it, null).size } ?: 0),
            "hashtag" to if (withHashtag) tag?.let { hashtagJson(it, false) } else null)
    }

    private fun explore(viewer: Obj?): Map<String, Any?> {
        var order = 0
        fun card(type: Int, title: String, items: List<Map<String, Any?>>) = mapOf("id" to ++order, "order" to order,
            "title" to title, "status" to true, "type_id" to type, "cardtype_id" to type, "theme" to null,
            "cardItem" to items.mapIndexed { i, it -> it + mapOf("id" to order * 100 + i, "order" to i, "card_id" to order, "status" to true) })
        // Deep links in the app's share link form; a competition's banner plays its tag's top video.
        val link = "https://share.backend.example/"
        val banners = competitions.map { c -> mapOf("type" to "competition", "type_id" to c["id"], "title" to c["description"], "image_url" to c["image"], "deep_link" to "${link}competition/${c["id"]}",
            "video_url" to hashtags.find { it["id"] == c["hashtag_id"] }?.let { sorted(hashtagVideos(it, viewer), "popular").firstOrNull()?.get("url") }) }
        val tags = popularHashtags().map { mapOf("type" to "hashtag", "type_id" to it["id"], "text" to "#${it["tag"]}", "title" to "#${it["tag"]}", "deep_link" to "${link}hashtag/${it["tag"]}") }
        val clips = sorted(visibleVideos(viewer), "popular").map { mapOf("type" to "video", "type_id" to it["id"], "text" to it["description"], "image_url" to it["thumbnail"], "gif_url" to it["gif"], "video_url" to it["url"],
            "deep_link" to "${link}video/" + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(it["id"].toString().toByteArray())) }
        val cards = listOf(card(1, "Competitions", banners), card(3, "Hashtags", tags), card(5, "Trending videos", clips)).filter { (it["cardItem"] as List<*>).isNotEmpty() }
        return mapOf("id" to 1, "cards" to cards, "title" to "Discover", "status" to true, "load_count" to 0, "theme" to null)
    }

    // ---- badges, reports, notifications

    private val badges = listOf("Creator" to "Post 10 videos with your own sounds.", "Verified" to "Attach an identity document.").mapIndexed { i, (name, rule) ->
        mapOf("id" to i + 1, "name" to name, "type" to name.lowercase(), "status" to "open", "message" to null,
            "image_url" to picture("badge${i + 1}", 0xFFC107), "description" to "$name badge", "flag" to false,
            "user_badge_guidelines" to listOf(mapOf("guideline" to rule), mapOf("guideline" to "Follow the community guidelines.")))
    }

    private val reportReasons = listOf("video", "user", "comment", "competition").associateWith { type ->
        page(Call("GET", "report", mapOf("type" to type, "per_page" to "50"), ByteArray(0), "", null),
            listOf("Spam", "Nudity", "Hate speech", "Violence", "Other").mapIndexed { i, text -> mapOf("reporting_code" to i + 1, "reporting_content" to text) })
    }

    private val problemTypes = listOf("Account", "Videos", "Sounds", "Other").mapIndexed { i, name -> mapOf("id" to i + 1, "name" to name) }

    private fun settingsOf(user: Obj): Obj = settings.getOrPut(user["id"] as Int) {
        mutableMapOf("id" to user["id"], "user_id" to user["id"], "all" to true, "likes" to true, "comments" to true,
            "mentions" to true, "hashtags" to true, "followers" to true, "competition" to true, "created_at" to now(), "updated_at" to now())
    }

    private val notificationKeys = listOf("all", "likes", "comments", "mentions", "hashtags", "followers", "competition")

    /** A notification for [userId] of [type] (the index of its key), unless their settings mute it. */
    private fun notify(userId: Int, type: Int, title: String, deeplink: String) {
        val s = settings[userId]
        if (s != null && (s["all"] == false || s[notificationKeys[type]] == false)) return
        notifications.add(mutableMapOf("id" to (++nextId).toLong(), "user_id" to userId, "title" to title, "body" to title,
            "deeplink" to "https://share.backend.example/$deeplink", "image" to null, "video_thumbnail" to null, "type" to type, "is_read" to false,
            "created_at" to now(), "updated_at" to now(), "deleted_at" to null))
    }

    private fun clearNotifications(c: Call): Any {
        val me = c.user()["id"]
        val type = notificationKeys.indexOf(c.jsonBody()["type"]?.toString() ?: "all")
        if (type < 0) throw HttpError(422, "Unknown type.")
        notifications.removeIf { it["user_id"] == me && (type == 0 || it["type"] == type) }
        return mapOf("message" to "Cleared.")
    }

    // ---- files

    /** Keeps [bytes] and answers the URL that serves them. */
    private fun store(name: String, bytes: ByteArray): String {
        val safe = name.replace(Regex("[^\\w.-]"), "_")
        files[safe] = bytes
        return root + "media/" + safe
    }

    /** Adds an original sound of [owner]'s at [url]; gives its id. */
    private fun addSound(name: String, owner: Obj, url: String): Int {
        val id = ++nextId
        sounds.add(mutableMapOf("id" to id, "name" to name, "description" to "$name by ${owner["display_name"]}",
            "url" to url, "thumbnail" to picture("sound$id", 0xE91E63), "is_original" to true, "user_id" to owner["id"],
            "duration" to 15L, "created_at" to now(), "updated_at" to now(), "deleted_at" to null))
        return id
    }

    /** A sound's 15 s of silence as a WAV file (8 kHz, mono, 8-bit PCM), which a player can play. */
    private fun silence(): ByteArray = ByteBuffer.allocate(44 + 120_000).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + 120_000); put("WAVEfmt ".toByteArray()); putInt(16)
        putShort(1); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8)
        put("data".toByteArray()); putInt(120_000)
        while (hasRemaining()) put(0x80.toByte())
    }.array()

    /** A small solid PNG named [name], in [rgb]. */
    private fun picture(name: String, rgb: Int): String {
        val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 8) image.setRGB(x, y, rgb)
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return store("$name.png", out.toByteArray())
    }

    /** The parts of a multipart body: name to (file name or null, bytes). */
    private fun multipart(c: Call): Map<String, Pair<String?, ByteArray>> {
        val boundary = c.contentType.substringAfter("boundary=", "").trim('"').ifEmpty { throw HttpError(415, "Expected multipart.") }
        val text = String(c.body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            name to (file to content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    // ---- seed

    private fun seed() {
        val alice = newUser("seed-alice", "alice", "Alice", mapOf("bio" to "Dancer", "verified" to true, "popular" to true))
        val bob = newUser("seed-bob", "bob", "Bob", mapOf("bio" to "Cook"))
        val carol = newUser("seed-carol", "carol", "Carol")
        follows.addAll(listOf(bob["id"] as Int to alice["id"] as Int, carol["id"] as Int to alice["id"] as Int, alice["id"] as Int to bob["id"] as Int))
        listOf("Summer beat" to alice, "Kitchen noise" to bob, "Calm piano" to carol).forEach { (name, owner) ->
            addSound(name, owner, store("sound-$name.wav", silence()))
        }
        listOf(Triple(alice, "Morning routine #dance #summer", 0), Triple(alice, "New moves #dance", 0), Triple(bob, "Quick pasta #food", 1),
            Triple(bob, "Street food tour #food #travel", 1), Triple(carol, "Sunset #travel", 2), Triple(carol, "Practice #music", 2)).forEach { (owner, text, sound) ->
            val id = ++nextId
            videos.add(mutableMapOf("id" to id, "description" to text, "url" to store("video$id.mp4", ByteArray(512) { (it * 7).toByte() }),
                "hlsurl" to null, "thumbnail" to picture("thumb$id", 0x4CAF50), "gif" to picture("gif$id", 0x8BC34A),
                "is_private" to false, "is_pinned" to false, "comments_allowed" to true, "duets_allowed" to true,
                "user_id" to owner["id"], "sound_id" to sounds[sound]["id"], "is_original_sound" to true, "is_duet" to false,
                "promo_link" to null, "created_at" to now(), "updated_at" to now(), "deleted_at" to null))
        }
        listOf("dance", "summer", "food", "travel", "music").forEach {
            hashtags.add(mutableMapOf("id" to ++nextId, "tag" to it, "created_at" to now(), "updated_at" to now(), "deleted_at" to null))
        }
        competitions.add(mutableMapOf("id" to ++nextId, "image" to picture("competition", 0x9C27B0), "hashtag_id" to hashtags[0]["id"],
            "description" to "Dance challenge", "start_at" to now(), "end_at" to "2099-12-31T00:00:00Z", "stop_at" to null, "competition_winner" to null))
        videoLikes.addAll(listOf(bob["id"] as Int to videos[0]["id"] as Int, carol["id"] as Int to videos[0]["id"] as Int, alice["id"] as Int to videos[2]["id"] as Int))
        views[videos[0]["id"] as Int] = 120
        views[videos[2]["id"] as Int] = 40
        comments.add(mutableMapOf("id" to ++nextId, "body" to "Great moves!", "commentable_id" to videos[0]["id"], "commentable_type" to "videos",
            "parent_comment_id" to null, "user_id" to bob["id"], "created_at" to now(), "updated_at" to now(), "deleted_at" to null))
        notify(alice["id"] as Int, 1, "bob liked your video", "video/${videos[0]["id"]}")
    }

    // Last, so that every list above is set up before the seed and the first request use them.
    init {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        seed()
    }
}
