/*
 * Tests the comments view model, the comments layout binding and the comment adapter against a
 * local HTTP backend started fresh for each test. The app's Retrofit, Moshi, auth interceptor,
 * user repository and remote sources are wired by hand. The view model's VideoService is a
 * reflection proxy that turns each comment call into the matching remote-source call and maps the
 * result, so the view model receives the shapes it normally would. setUp records the first video's
 * id and the first seeded comment's id, and tests drive the view model directly. settle pumps the
 * main looper until the expected state holds.
 */
package tiktok.video.app.comments

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.analytics.AnalyticsEventSender
import app.comment.nav.CommentActionListener
import app.comment.nav.likeDislikeComment
import app.comment.nav.loadMoreComments
import app.comment.nav.loadNestedComments
import app.country.CountryCodeMapper
import app.databinding.CommentItemBinding3
import app.databinding.CommentsBinding2
import app.mapper.CommentMapper
import app.mapper.VideoMapper
import app.mapper.VideoService
import app.network.auth.AuthHeaderInterceptor
import app.ui.comment.CommentAdapter
import app.ui.comment.CommentViewHolder
import app.user.data.UserApi
import app.user.data.UserMapper
import app.user.data.UserRepoImpl
import app.user.remote.CategoryMapper
import app.user.remote.LanguageMapper
import app.user.remote.UserRemoteSourceImpl
import app.video.remote.VideoRemoteSource
import app.video.remote.VideoRemoteSourceImpl
import backend.BackendStandIn
import com.jakewharton.threetenabp.AndroidThreeTen
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import sound.repository.SoundMapper
import tiktok.video.app.R
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.data.explore.remote.model.CardTypeAdapter
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.data.video.remote.model.CommentRS
import tiktok.video.app.network.NetworkLayerTest
import tiktok.video.app.ui.comment.CommentsViewModel
import tiktok.video.app.ui.comment.model.Comment
import tiktok.video.app.ui.comment.model.CommentSuggestion
import tiktok.video.app.ui.profile.model.User
import java.lang.reflect.Proxy
import java.time.Instant
import kotlin.jvm.internal.Ref

/**
 * The comments sheet's view model, binding and adapter against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentsTest {
    private lateinit var server: BackendStandIn
    private lateinit var store: NetworkLayerTest.InMemoryUserStore
    private lateinit var userRepo: UserRepoImpl
    private lateinit var model: CommentsViewModel
    /**
     * Names of the analytics events the view model sends, in order.
     */
    private val events = mutableListOf<String>()
    /**
     * Id of the server's first video, set in setUp and used for every load and post.
     */
    private var videoId = 0
    /**
     * Id of the first comment the server starts with; used as the reply parent.
     */
    private var seededId = 0

    /**
     * VideoService's comment calls over the app's remote source and CommentMapper, as
     * VideoRepoImpl makes them (VideoRepoImpl itself does not build yet); any other call fails.
     */
    private fun commentCalls(remote: VideoRemoteSource, mapper: CommentMapper) =
        Proxy.newProxyInstance(VideoService::class.java.classLoader, arrayOf(VideoService::class.java)) { _, method, args ->
            fun page(p: PagedResponse<CommentRS>) = PagedResponse(p.total, mapper.toComments(p.items), p.lastPage, p.nextPageUrl)
            // Each proxied call blocks on the suspend remote call and returns the plain mapped
            // value. page turns a page of CommentRS into a page of Comment, keeping total,
            // lastPage and nextPageUrl.
            runBlocking {
                // Dispatches on the method name, with args in declared order. getReplies maps to
                // the child-comments call and searchComments to the fetch by next-page URL. Like
                // and dislike return whether the HTTP response succeeded, and suggestions keep
                // only total and the suggestion texts.
                when (method.name) {
                    "getComments" -> page(remote.getComments(args[0] as Int))
                    "getReplies" -> page(remote.getChildComments(args[0] as Int))
                    "searchComments" -> page(remote.getCommentsByUrl(args[0] as String))
                    "addComment" -> mapper.toComment(remote.postComment(args[0] as Int, args[1] as String))
                    "replyToComment" -> mapper.toComment(remote.replyToComment(args[0] as Int, args[1] as String))
                    "likeComment" -> remote.likeComment(args[0] as Int).isSuccessful
                    "dislikeComment" -> remote.dislikeComment(args[0] as Int).isSuccessful
                    "getCommentSuggestions" -> remote.getCommentSuggestions()
                        .let { PagedResponse(it.total, it.items.map { s -> CommentSuggestion(s.suggestion) }) }
                    else -> error("not a comment call: ${method.name}")
                }
            }
        } as VideoService

    @Before
    fun setUp() {
        // A fresh server per test, so rows a test adds never reach the next one.
        server = BackendStandIn().start()
        val app = RuntimeEnvironment.getApplication()
        // As ShararaApp does at start.
        AndroidThreeTen.init(app)
        store = NetworkLayerTest.InMemoryUserStore(server)
        // repo is declared first because the auth interceptor needs the repository, while the
        // repository needs the Retrofit built on that client. The Lazy only reads repo when a
        // request runs, which happens after repo is assigned.
        lateinit var repo: UserRepoImpl
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(dagger.Lazy<UserApi> { repo }, app)).build()
        // Every service created from this Retrofit shares the Moshi converter with CardTypeAdapter
        // added.
        val retrofit = Retrofit.Builder().client(client).baseUrl(server.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(CardTypeAdapter()).build())).build()
        val userMapper = UserMapper()
        // One UserMapper instance is shared by the user repository, the video mapper and, below,
        // the comment mapper.
        repo = UserRepoImpl(store, UserRemoteSourceImpl(retrofit.create(), retrofit.create()),
            VideoMapper(SoundMapper(userMapper), userMapper), userMapper, CategoryMapper(), LanguageMapper(), CountryCodeMapper())
        userRepo = repo
        // Records only the event name and ignores the bundle.
        val analytics = object : AnalyticsEventSender {
            override fun sendAnalytics(eventName: String, bundle: Bundle) { events += eventName }
        }
        // The view model gets the proxied comment calls, the same user repository, which tells it
        // who is signed in, and the recording analytics.
        model = CommentsViewModel(commentCalls(VideoRemoteSourceImpl(retrofit.create()), CommentMapper(userMapper)), repo, analytics, app)
        videoId = server.videos[0]["id"] as Int
        seededId = server.comments[0]["id"] as Int
    }

    @After
    fun tearDown() = server.close()

    /**
     * Stores the uid and a server-issued id token first so the login request is authenticated,
     * then returns the user the repository now holds. The remaining LoginRQ fields are fixed
     * device details.
     */
    private fun signIn(uid: String, name: String): User = runBlocking {
        store.uid = uid
        store.token = server.idToken(uid)
        userRepo.login(LoginRQ(uid, name, null, null, null, true, "device-1", "android", "maker",
            "product", "model", "android", "15", 85, "google", null))
        userRepo.getCurrentUser()!!
    }

    /** Runs the main looper until [done] holds. */
    private fun settle(done: () -> Boolean) {
        // Up to 3000 rounds with a 10 ms sleep each, about 30 s, before failing. The sleep gives
        // network threads time to post their results to the main looper.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        error("still waiting")
    }

    /**
     * An empty list while the state carries no data.
     */
    private fun comments() = model.commentsState.value.data.orEmpty()

    private fun load() {
        // Waits only for SUCCESS, so a load error would run settle out and fail with "still
        // waiting".
        model.loadComments(videoId)
        settle { model.commentsState.value.status == Status.SUCCESS }
    }

    @Test
    fun commentsLoadAPageAndTheNextOneFollows() {
        val bob = server.users.first { it["username"] == "bob" }["id"]
        // Adds 12 top-level comments with ids 5000 to 5011 on the first video. Together with the
        // comment already there, that makes the 13 distinct ids asserted below.
        repeat(12) {
            server.comments.add(mutableMapOf("id" to 5000 + it, "body" to "c$it", "commentable_id" to videoId, "commentable_type" to "videos",
                "parent_comment_id" to null, "user_id" to bob, "created_at" to "2024-01-01T00:00:00Z", "updated_at" to null, "deleted_at" to null))
        }
        // A collector stays on suggestionsFlow on the main dispatcher during the load and is
        // cancelled once the suggestions have arrived.
        val suggestions = CoroutineScope(Dispatchers.Main.immediate).launch { model.suggestionsFlow.collect {} }
        load()
        settle { model.suggestionsFlow.value.isNotEmpty() }
        suggestions.cancel()
        // The first page holds 10 of the 13 comments, so nextPageUrl must still be set.
        assertEquals(10, comments().size)
        assertEquals(listOf(CommentSuggestion("Nice!"), CommentSuggestion("Love it"), CommentSuggestion("So funny"), CommentSuggestion("Wow")),
            model.suggestionsFlow.value)
        assertNotNull(model.nextPageUrl)
        // loadMoreComments returns the given list with the next page added. 13 distinct ids show
        // no duplicates, and a null nextPageUrl shows the last page was reached.
        val all = runBlocking { model.loadMoreComments(comments().toMutableList()) }
        assertEquals(13, all.map { it.id }.distinct().size)
        assertNull(model.nextPageUrl)
    }

    @Test
    fun aPostedCommentAndReplyShowAtOnceAndTheTitleCounts() {
        val me = signIn("uid-dana", "Dana")
        val view = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
            .inflate(R.layout.fragment_comments, null)
        // The binding wraps the inflated comments layout and reads the view model.
        val binding = CommentsBinding2(null, view)
        binding.setViewModel(model)
        load()
        binding.executePendingBindings()
        // The title shows 0 even though one comment is loaded, so it does not follow the list size
        // here.
        assertEquals("0 comments", binding.emptyText.text.toString())

        model.postComment(videoId, "Nice @alice")
        // The list grows from 1 to 2 with the new comment at index 0, owned by the signed-in user,
        // and exactly one COMMENT event is sent.
        settle { comments().size == 2 }
        assertEquals("Nice @alice", comments()[0].body)
        assertEquals(me.id, comments()[0].user.id)
        assertEquals(listOf("COMMENT"), events)
        binding.executePendingBindings()
        assertEquals("1 comments", binding.emptyText.text.toString())

        // A reply goes first under its parent, which opens, and the next post is top-level again.
        model.replyToId = seededId
        model.postComment(videoId, "Thanks")
        // The parent's childComments turning non-null marks that the reply has been placed under
        // it.
        settle { comments().first { it.id == seededId }.childComments != null }
        val parent = comments().first { it.id == seededId }
        assertEquals(listOf("Thanks"), parent.childComments!!.map { it.body })
        assertEquals(1, parent.childCommentsCount)
        // The parent is marked expanded, and replyToId resets to -1. The server's newest row
        // carries the parent id.
        assertTrue(model.expandedReplies[seededId])
        assertEquals(-1, model.replyToId)
        assertEquals(seededId, server.comments.last()["parent_comment_id"])

        // Loading the replies replaces them with the backend's page.
        runBlocking {
            val list = comments().toMutableList()
            // Passes the parent with its replies cleared through a Ref, the working list and the
            // parent's index. The state afterwards holds the server's page of replies, which has
            // the one reply.
            model.loadNestedComments(seededId, Ref.ObjectRef<Comment>().also { it.element = parent.copy(childComments = null) }, list, list.indexOf(parent))
        }
        assertEquals(listOf("Thanks"), comments().first { it.id == seededId }.childComments!!.map { it.body })
    }

    @Test
    fun likesToggleOnTheBackendAndAGuestsLikeChangesNothing() {
        load()
        // Not signed in, the like changes neither the comment's state nor the server.
        runBlocking { model.likeDislikeComment(comments()[0]) }
        assertFalse(comments()[0].liked)
        assertTrue(server.commentLikes.isEmpty())

        signIn("uid-erin", "Erin")
        runBlocking { model.likeDislikeComment(comments()[0]) }
        // Signed in, the first call sets liked and a count of 1 and stores one server pair; the
        // second call reverses all three.
        assertTrue(comments()[0].liked)
        assertEquals(1, comments()[0].commentsLikesCount)
        assertEquals(1, server.commentLikes.size)
        runBlocking { model.likeDislikeComment(comments()[0]) }
        assertFalse(comments()[0].liked)
        assertEquals(0, comments()[0].commentsLikesCount)
        assertTrue(server.commentLikes.isEmpty())
    }

    @Test
    fun aGuestsPostFailsIntoTheResultFlowAndTheListStays() {
        load()
        val results = mutableListOf<Resource<Comment>>()
        // The collector is attached before posting, so the result is recorded as it is emitted.
        val job = CoroutineScope(Dispatchers.Main.immediate).launch { model.postResultFlow.collect { results += it } }
        model.postComment(videoId, "Hello")
        settle { results.any { it.status == Status.ERROR } }
        job.cancel()
        // After the failed post the list still holds only the seeded comment, and postCount stays
        // 0.
        assertEquals(1, comments().size)
        assertEquals(0L, model.postCount)
    }

    /**
     * A Comment with fixed ids, the given body and like count, and a creation time of now by
     * default, so timestamp cases can shift or spoil it.
     */
    private fun comment(body: String, likes: Int = 0, createdAt: String? = Instant.now().toString()) =
        Comment(1, body, 1, "videos", 0, likes, null, 1, ann, createdAt, null, null, false, null)

    /**
     * Author of every comment built by comment().
     */
    private val ann = User(1, "uid-ann", "ann", "Ann", null, null, null, false, null, null, null, false, false, false, false,
        false, null, null, null, 0, 0, 0, 0, 0, false, false)

    @Test
    fun likesCountShortensFromTenThousandAndTimestampsTakeTheLargestUnit() {
        // 9999 stays as digits, 12345 becomes "12.3K" with one decimal, and 2,500,000 becomes
        // "2.5M".
        assertEquals("9999", comment("a", 9999).likesCount())
        assertEquals("12.3K", comment("a", 12345).likesCount())
        assertEquals("2.5M", comment("a", 2_500_000).likesCount())
        // Now gives "Just now", 90,000 s (25 h) gives "1d" and 366 days gives "1y". A date that
        // does not parse gives null.
        assertEquals("Just now", comment("a").timestamp())
        assertEquals("1d", comment("a", createdAt = Instant.now().minusSeconds(90_000).toString()).timestamp())
        assertEquals("1y", comment("a", createdAt = Instant.now().minusSeconds(366L * 86_400).toString()).timestamp())
        assertNull(comment("a", createdAt = "yesterday").timestamp())
    }

    @Test
    fun aMentionOpensTheProfileAndAHashtagItsScreen() {
        val opened = mutableListOf<String>()
        // Only the mention and hashtag callbacks record anything; the rest are no-ops.
        val listener = object : CommentActionListener {
            override fun onCommentSelected(comment: Comment) {}
            override fun onLikeClicked(comment: Comment) {}
            override fun onReplyClicked(comment: Comment) {}
            override fun onDeleteClicked(comment: Comment) {}
            override fun onEditClicked(comment: Comment) {}
            override fun onReportClicked(comment: Comment) {}
            override fun onScrolledTo(position: Int) {}
            override fun onItemRemoved(position: Int) {}
            override fun onMentionSelected(username: String) { opened += "profile $username" }
            override fun onHashtagSelected(hashtag: String) { opened += "hashtag $hashtag" }
        }
        val adapter = CommentAdapter(listener)
        // The surrounding spaces and the comma after the mention test the span boundaries: the
        // mention yields the bare username, and the hashtag keeps its #.
        adapter.submitList(listOf(comment(" Hi @alice, see #dance ")))
        val view = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
            .inflate(R.layout.item_comment, null)
        // A holder built directly over the inflated item layout and bound through the adapter at
        // position 0 after submitList.
        val holder = CommentViewHolder(CommentItemBinding3(null, view), listener)
        adapter.onBindViewHolder(holder, 0)
        val text = holder.binding.usernameView.text as Spanned
        // Spans are clicked in text order, so the mention is recorded before the hashtag.
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .sortedBy { text.getSpanStart(it) }.forEach { it.onClick(holder.binding.usernameView) }
        assertEquals(listOf("profile alice", "hashtag #dance"), opened)
    }
}
