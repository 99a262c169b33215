/*
 * Tests sound, competition and navigation-argument code one layer below the screens. View models
 * and repositories are built by hand over Retrofit pointed at a locally started BackendStandIn,
 * and adapters and bindings run without an activity. Every request carries a bearer token for the
 * seeded user, so server state such as soundLikes belongs to that user. View-model work lands on
 * the paused main looper, which settle drains between short sleeps until a condition holds. The
 * mapper fields are shared so that VideoMapper uses the same SoundMapper and UserMapper as the
 * repositories.
 */
package tiktok.video.app.sounds

import app.sound.ActionNonPlayableSoundListFragmentToSoundDetailFragment
import app.sound.SoundDetailFragmentArgs
import app.sound.adapter.SoundListAdapter
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.databinding.SoundBinding
import android.os.Bundle
import android.os.Looper
import app.competition.CompetitionMapper
import app.competition.CompetitionRepoImpl
import app.flow.resourceFlow
import app.hashtag.HashTagMapper
import app.mapper.VideoMapper
import app.sound.LoadSoundsCoroutine
import app.sound.LoadSoundsResultCollector
import app.sound.SoundDownloadListener
import app.sound.data.SoundLocalDataSource
import app.sound.loadMoreSounds
import app.sound.toggleLike
import app.user.data.UserMapper
import backend.BackendStandIn
import competition.api.CompetitionApiImpl
import downloader.FileDownloader
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import sound.repository.SoundMapper
import sound.repository.SoundRepositoryImpl
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.sound.NonPlayableSoundListViewModel
import tiktok.video.app.ui.sound.SoundListType
import tiktok.video.app.ui.sound.SoundListViewModel
import tiktok.video.app.util.view.Tab
import java.io.File
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventSender
import app.mapper.VideoService
import app.user.data.UserApi
import kotlinx.coroutines.launch
import tiktok.video.app.ui.sound.SoundViewModel
import java.lang.reflect.Proxy
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tiktok.video.app.R
import tiktok.video.app.ui.sound.model.Sound

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SoundsTest {
    /**
     * A fresh server is started for every test and closed in tearDown.
     */
    private lateinit var server: BackendStandIn
    private lateinit var retrofit: Retrofit
    private val userMapper = UserMapper()
    /**
     * One UserMapper instance backs both SoundMapper and VideoMapper.
     */
    private val soundMapper = SoundMapper(userMapper)
    private val videoMapper = VideoMapper(soundMapper, userMapper)

    @Before
    fun setUp() {
        server = BackendStandIn().start()
        // Signed in as the seeded user alice.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + server.idToken("seed-alice")).build())
        }.build()
        retrofit = Retrofit.Builder().baseUrl(server.baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create()).build()
    }

    @After
    fun tearDown() = server.close()

    /**
     * The local data source is an empty object, so all its members fall back to the interface's
     * default bodies; the remote side and the mappers are real.
     */
    private fun soundRepo() = SoundRepositoryImpl(object : SoundLocalDataSource {},
        app.sound.remote.SoundRepositoryImpl(retrofit.create()), soundMapper, videoMapper)

    /**
     * Polls at most 300 times with 10 ms sleeps, about three seconds, then throws
     * IllegalStateException through error.
     */
    private fun settle(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        error("still waiting")
    }

    /** Job 29: the trending tab loads a page, pages on, and a favourite toggle moves the sound in and out of favourites. */
    @Test
    fun trendingTabPagesAndFavouriteToggleFollowsTheBackend() {
        // Each extra copies the first seeded sound into a new HashMap with ids 5000 to 5011 and
        // new names, leaving the original row untouched. The 12 extras plus the seeded sounds must
        // add up to 15 for the paging checks below.
        repeat(12) { i -> server.sounds.add(HashMap(server.sounds[0]).apply { put("id", 5000 + i); put("name", "Extra $i") }) }
        val model = SoundListViewModel(soundRepo(), RuntimeEnvironment.getApplication())
        model.loadSounds(SoundListType.TRENDING)
        // Both lists load at the same time, and settle waits until both succeed.
        model.loadSounds(SoundListType.FAVORITE)
        settle { model.trendingMutable.value.status == Status.SUCCESS && model.favoriteMutable.value.status == Status.SUCCESS }
        // The first page holds 10 sounds.
        assertEquals(10, model.trendingMutable.value.data!!.size)
        assertTrue(model.favoriteMutable.value.data!!.isEmpty())

        // loadMoreSounds is suspending and finishes inside runBlocking. With 15 sounds in all, the
        // second page adds the remaining 5 and leaves no next page URL; distinct keeps a repeated
        // row from counting twice.
        runBlocking { model.loadMoreSounds(model.trendingNextPageUrl!!, SoundListType.TRENDING) }
        assertEquals(15, model.trendingMutable.value.data!!.map { it.id }.distinct().size)
        assertEquals(null, model.trendingNextPageUrl)

        val first = model.trendingMutable.value.data!!.first()
        // Liking from the trending list adds the sound to favourites and marks the trending copy
        // as liked.
        model.toggleLike(first)
        settle { model.favoriteMutable.value.data!!.isNotEmpty() }
        assertTrue(model.trendingMutable.value.data!!.first { it.id == first.id }.isLiked)
        assertEquals(first.id, model.favoriteMutable.value.data!![0].id)
        assertTrue(server.soundLikes.any { it.second == first.id })

        // Unliking the favourites copy must also clear the trending copy's flag and the server's
        // like.
        model.toggleLike(model.favoriteMutable.value.data!![0])
        settle { model.favoriteMutable.value.data!!.isEmpty() }
        assertFalse(model.trendingMutable.value.data!!.first { it.id == first.id }.isLiked)
        assertFalse(server.soundLikes.any { it.second == first.id })
    }

    /** Job 31: the non-playable list loads the sounds of its type; an unreachable backend is an error and leaves the list empty. */
    @Test
    fun nonPlayableListLoadsItsTypeAndReportsErrors() {
        val model = NonPlayableSoundListViewModel(soundRepo(), RuntimeEnvironment.getApplication())
        // LoadSoundsCoroutine takes the type's key, and LoadSoundsResultCollector writes each
        // emission into the model.
        resourceFlow(LoadSoundsCoroutine(model, SoundListType.TRENDING.key)).onEach(LoadSoundsResultCollector(model)).launchIn(model.viewModelScope)
        settle { model.getLoadingStatus() == Status.SUCCESS }
        // Compared as sets of names, so order and repeats do not matter.
        assertEquals(server.sounds.map { it["name"] }.toSet(), model.mutableSounds.value.map { it.name }.toSet())

        val offline = NonPlayableSoundListViewModel(soundRepo(), RuntimeEnvironment.getApplication())
        // Closing the server before the launch makes the request fail; tearDown closes it again
        // afterwards.
        server.close()
        resourceFlow(LoadSoundsCoroutine(offline, SoundListType.TRENDING.key)).onEach(LoadSoundsResultCollector(offline)).launchIn(offline.viewModelScope)
        settle { offline.getLoadingStatus() == Status.ERROR }
        // The error leaves mutableSounds empty instead of filling it.
        assertTrue(offline.mutableSounds.value.isEmpty())
    }

    /** Job 29: downloading a picked sound writes its file and reports completion (0), a missing one failure (-1). */
    @Test
    fun soundDownloadWritesTheFileAndReportsTheOutcome() {
        val context = RuntimeEnvironment.getApplication()
        val url = server.sounds[0]["url"] as String
        val results = mutableListOf<Int>()
        val file = File(context.filesDir, "sound_1.aac")
        // into sets the target file and overwrite lets an existing file there be replaced, both
        // before start.
        FileDownloader.with(context).load(url).apply { into(file); options.overwrite = true }
            .start(SoundDownloadListener { results += it })
        // The same URL with a suffix the server does not serve.
        FileDownloader.with(context).load(url + "-missing").apply { into(File(context.filesDir, "none.aac")) }
            .start(SoundDownloadListener { results += it })
        settle { results.size == 2 }
        // Compared as a set because the two downloads may finish in either order.
        assertEquals(setOf(0, -1), results.toSet())
        // The written file has the full length of the server's file for that sound.
        assertEquals(120_044L, file.length())
    }

    /**
     * Job 30: the detail's video tab asked for before the sound id is known waits, and runs once the
     * id is set, which also loads the sound itself.
     */
    @Test
    fun soundDetailQueuesItsVideosUntilTheSoundIsKnown() {
        // Builds a dynamic proxy of the interface whose every call throws AssertionError naming
        // the method, toString, equals and hashCode included, so any use of these dependencies
        // fails the test.
        fun <T> unused(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            throw AssertionError("unexpected ${method.name}")
        })
        // A no-op sender, so analytics calls are accepted and dropped.
        val analytics = object : AnalyticsEventSender {
            override fun sendAnalytics(eventName: String, bundle: Bundle) {}
        }
        val model = SoundViewModel(soundRepo(), unused(UserApi::class.java), SavedStateHandle(), analytics,
            unused(VideoService::class.java), RuntimeEnvironment.getApplication())
        // soundFlow is collected for the whole test, so its value keeps updating.
        model.viewModelScope.launch { model.soundFlow.collect {} }
        // videosByTab is indexed by the tab type's ordinal.
        val latest = Tab.Type.Latest.ordinal
        model.selectTab(Tab.Type.Latest)
        // Drains the main looper so the tab request runs as far as it can without a sound id.
        shadowOf(Looper.getMainLooper()).idle()
        // Without a sound the page load waits (loading, nothing fetched).
        assertEquals(Status.LOADING, model.videosByTab[latest].value.status)

        val sound = server.sounds[0]
        // Setting the id releases the waiting Latest load.
        model.setSelectedSoundId(sound["id"] as Int)
        settle { model.videosByTab[latest].value.status == Status.SUCCESS && model.soundFlow.value != null }
        assertEquals(sound["name"], model.soundFlow.value!!.name)
        // The expected ids are every server video with this sound id, compared as sets.
        val expected = server.videos.filter { it["sound_id"] == sound["id"] }.map { it["id"] }.toSet()
        assertEquals(expected, model.videosByTab[latest].value.data!!.map { it.id }.toSet())
    }

    /** The competition repository maps the competition and the videos of its hashtag, the tab name sent lowercased. */
    @Test
    fun competitionRepoMapsDetailsAndVideos() = runBlocking {
        // The two mappers need each other, so each takes a lambda returning the other. The
        // lateinit is read only when a mapper calls its lambda, by which point both are assigned.
        lateinit var hashtagMapper: HashTagMapper
        val competitionMapper = CompetitionMapper { hashtagMapper }
        hashtagMapper = HashTagMapper { competitionMapper }
        val repo = CompetitionRepoImpl(CompetitionApiImpl(retrofit.create()), competitionMapper, videoMapper)
        val id = server.competitions[0]["id"] as Int

        assertEquals("Dance challenge", repo.fetchCompetitionDetails(id)!!.description)
        val videos = repo.getVideosForCompetition(id, Tab.Type.Popular)!!.items
        assertTrue(videos.isNotEmpty())
        // orEmpty turns a null description into an empty one, which then fails the contains check.
        assertTrue(videos.all { it.description.orEmpty().contains("#dance") })
    }

    /**
     * Only the id varies, so two calls with the same id compare equal, which the args round-trip
     * check relies on.
     */
    private fun sound(id: Int) = Sound(
        id, "Beat", "desc", "https://media.example/beat.mp3", null, true, 7, null,
        true, 3L, 2L, 30L, null, null, null
    )

    /** Job 31: the non-playable list opens the detail with a sound the detail screen reads back. */
    @Test
    fun nonPlayableListActionCarriesTheSoundToTheDetailArgs() {
        val action = ActionNonPlayableSoundListFragmentToSoundDetailFragment(5, sound(5))
        assertEquals(R.id.action_non_playable_sound_list_fragment_to_sound_detail_fragment, action.actionId)

        // fromBundle reads back the bundle the action built, the same route the detail screen
        // takes.
        val args = SoundDetailFragmentArgs.fromBundle(action.arguments)

        assertEquals(5, args.soundId)
        assertEquals(sound(5), args.sound)
    }

    /**
     * Job 29: in the picker a tapped row previews its sound, only the select button picks it, a
     * playing row shows the select button and a device sound offers no favourite toggle.
     */
    @Test
    fun pickerRowPreviewsPicksAndHidesFavouriteForDeviceSounds() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        val events = mutableListOf<String>()
        // The listener records each callback as text so the order of calls can be asserted.
        val adapter = SoundListAdapter(object : SoundListAdapter.SoundActionListener {
            override fun onFavoriteToggle(sound: Sound) { events += "favourite ${sound.id}" }
            override fun onPreviewSound(sound: Sound) { events += "preview ${sound.id}" }
            override fun onSelectSound(sound: Sound) { events += "select ${sound.id}" }
        })
        // isPlaying is set, which is what makes the select button visible.
        val remote = sound(5).copy(isPlaying = true)
        val binding = SoundBinding(null, LayoutInflater.from(context).inflate(R.layout.item_playable_sound, null, false))

        // Position 0 is passed; the bound values reach the views only after
        // executePendingBindings.
        adapter.bindItem(binding, remote, 0)
        binding.executePendingBindings()
        // Thumbnail, title and action button each give one event: preview, favourite and select,
        // in that order.
        binding.thumbnailImage.performClick()
        binding.titleView.performClick()
        binding.actionButton.performClick()

        assertEquals(listOf("preview 5", "favourite 5", "select 5"), events)
        assertEquals(View.VISIBLE, binding.actionButton.visibility)
        // For this sound the title view, which is the favourite toggle, shows the
        // added-to-favourite text.
        assertEquals(context.getString(R.string.added_to_favorite), binding.titleView.text.toString())
        assertTrue(binding.timeView.text.toString().startsWith("2"))

        // A negative id and a path on device storage give a sound from the device, and it is not
        // liked.
        adapter.bindItem(binding, sound(-1).copy(url = "/storage/emulated/0/Music/a.mp3", isLiked = false), 0)
        binding.executePendingBindings()

        // For the device sound the favourite toggle is hidden but keeps its space, the select
        // button leaves the layout and the avatar shows.
        assertEquals(View.INVISIBLE, binding.titleView.visibility)
        assertEquals(View.GONE, binding.actionButton.visibility)
        assertEquals(View.VISIBLE, binding.avatarImage.visibility)
    }
}
