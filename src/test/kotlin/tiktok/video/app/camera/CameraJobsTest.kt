/*
 * Drives the camera flow end to end from the program's start, the way a user would. It covers
 * recording segments, flipping the camera, the beauty, voice and speed panels, picking a sound and
 * a gallery video, editing music trim and volume, and posting to the backend or saving as a draft.
 * openCamera taps the bottom nav's post button and builds CameraActivity from the intent that tap
 * started. current and destination read the camera's nav host, and toPostScreen chains recording,
 * the editor and export. tap and drag act only on shown views. Time moves by idling the main
 * looper, and awaitMain waits on the backend's lists and the views.
 */
package tiktok.video.app.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.camera.actions.RecordState
import app.databinding.SoundItemBinding3
import app.sound.SoundListFragment
import com.google.android.material.slider.RangeSlider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.camera.CameraActivity
import tiktok.video.app.ui.camera.CameraCaptureFragment
import tiktok.video.app.ui.camera.VideoEditFragment
import tiktok.video.app.ui.camera.model.VideoInput
import tiktok.video.app.ui.sound.SoundDetailFragment
import tiktok.video.app.ui.sound.SoundListType
import tiktok.video.app.ui.sound.SoundsFragment
import tiktok.video.app.ui.sound.model.Sound
import tiktok.video.app.ui.video.post.PostVideoFragment
import java.io.File
import com.google.android.exoplayer2.Player
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CameraJobsTest : FromTheStart() {
    /**
     * Set by openCamera, or by the sound test that opens the camera itself. Tests read it after
     * either of those.
     */
    private lateinit var camera: CameraActivity
    private var cameraController: ActivityController<CameraActivity>? = null

    /** The camera ends in its test: its recorder's segments go with it. */
    @After
    fun closeCamera() {
        // Takes the activity through pause, stop and destroy in the normal order. The idle after
        // it runs the work those steps queue.
        cameraController?.pause()?.stop()?.destroy()
        idle()
    }

    /** The bottom nav's post button, with the permissions granted, opens CameraActivity on the capture screen. */
    private fun openCamera(): CameraCaptureFragment {
        // The four permissions are granted before the tap, so the post button opens the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = startApp()
        main.findViewById<View>(R.id.dummyCreatePost).tap()
        // Robolectric records the started activity instead of launching it. The test checks its
        // class and builds it from the same intent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, intent.component?.className)
        // setup() takes the activity through create, start and resume.
        camera = Robolectric.buildActivity(CameraActivity::class.java, intent).also { cameraController = it }.setup().get()
        idle()
        return current() as CameraCaptureFragment
    }

    /**
     * Uses the nav host's primary fragment, or its first child when no primary one is set.
     */
    private fun current(): Fragment = (camera.supportFragmentManager.findFragmentById(R.id.camera_nav_host) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment ?: camera.supportFragmentManager.findFragmentById(R.id.camera_nav_host)!!.childFragmentManager.fragments.first()

    private fun destination() = (camera.supportFragmentManager.findFragmentById(R.id.camera_nav_host) as NavHostFragment)
        .navController.currentDestination?.id

    /** A user's tap: only on a view that is shown. */
    private fun View?.tap() {
        // A tap on a hidden or missing view fails here, instead of calling a listener a user could
        // not reach.
        assertTrue(this!!.isShown)
        performClick()
    }

    /** A finger's drag on a shown slider from the thumb at [from] to [to] (in its values), in steps of 500. */
    private fun RangeSlider.drag(from: Float, to: Float) {
        assertTrue(isShown)
        // Every event in one drag shares one down time. Each event is 20 ms after the one before.
        val now = SystemClock.uptimeMillis()
        // The number of 500-unit steps, truncated. Dragging 5000 to 9000 gives 8: a DOWN at 5000,
        // MOVEs at 5500 through 9000, and an UP at 9000, since minOf caps the last step.
        val steps = (Math.abs(to - from) / 500).toInt()
        (0..steps + 1).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; steps + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val value = from + (to - from) * minOf(step, steps) / steps
            // Maps a value to a touch x on the track: the side padding plus the track width times
            // the value's fraction of the slider's range.
            val x = trackSidePadding + trackWidth * (value - valueFrom) / (valueTo - valueFrom)
            dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20L, action, x, height / 2f, 0))
        }
    }

    /** Record, and after [ms] pause: one segment. */
    private fun recordSegment(capture: CameraCaptureFragment, ms: Long) {
        // The first tap starts recording and the second pauses it. Advancing the main looper by ms
        // in between sets the segment's length.
        capture.binding!!.recordButton.tap()
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        capture.binding!!.recordButton.tap()
        idle()
    }

    /** On the sounds picker the camera opened: the first trending sound's use button; the picker closes with it. */
    private fun pickFirstSound(): Sound {
        val picker = current() as SoundsFragment
        val trending = { picker.childFragmentManager.fragments.filterIsInstance<SoundListFragment>().first { it.listType == SoundListType.TRENDING } }
        // Waits until the trending list holds every sound the server has.
        awaitMain { trending().adapter.itemCount == server.sounds.size }
        val sound = trending().adapter.currentList[0]
        // A tap on the row previews the sound; the use button shows while it plays. Robolectric's
        // audio output takes a whole sound at once, so the player would go from buffering to its
        // end: the output holds the data, and the list hears "ready" as ExoPlayer tells it on a device.
        val picked = CountDownLatch(1)
        // Each audio write blocks on the latch for up to 30 seconds, so the preview cannot run
        // through to its end before the use button is tapped.
        val output = ShadowAudioTrack.OnAudioDataWrittenListener { _, _, _ -> picked.await(30, TimeUnit.SECONDS) }
        ShadowAudioTrack.addAudioDataListener(output)
        val row = { DataBindingUtil.getBinding<SoundItemBinding3>(trending().binding!!.rvSounds.holderAt(0))!! }
        try {
            row().thumbnailImage.tap()
            // Tells the list the player is ready, as ExoPlayer would report it once buffering
            // ends.
            trending().onPlayerStateChanged(true, Player.STATE_READY)
            awaitMain { row().actionButton.isShown }
            row().actionButton.tap()
        } finally {
            // Releasing the latch and removing the listener in finally frees the audio thread,
            // even when a step above fails.
            picked.countDown()
            ShadowAudioTrack.removeAudioDataListener(output)
        }
        // Using the sound closes the picker and returns to the screen that opened it.
        awaitMain { current() !is SoundsFragment }
        return sound
    }

    /**
     * Next (shown once 5 s are recorded) stops the recording; the editor opens with it ([openPanel]:
     * the effects panel, closed by done), then done exports to the post screen.
     */
    private fun toPostScreen(openPanel: Boolean = false, capture: CameraCaptureFragment = openCamera().also { recordSegment(it, 6000) }): PostVideoFragment {
        // Next shows only once 5 s are recorded. The default capture records 6 s for that reason.
        capture.binding!!.nextButton.tap()
        awaitMain { destination() == R.id.editVideoFragment }
        val edit = current() as VideoEditFragment
        if (openPanel) {
            edit.binding!!.tvEffect.tap()
            // Opening the effects panel puts the editor into its resetting state.
            assertTrue(edit.viewModel.isResetting.value)
            // Once the preview has played to its end, the panel's play button plays it from the start.
            awaitMain { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); edit.playState == RecordState.RecordStateStopped }
            edit.binding!!.lVideoEffect.btnVideoPlay.tap()
            // The panel's play button moves a stopped preview back to ready.
            assertEquals(RecordState.RecordStateReady, edit.playState)
            edit.binding!!.btnDone.tap()
            // The first done only closes the panel. The editor stays open, as checked after a
            // second's advance.
            assertFalse(edit.viewModel.isResetting.value)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertEquals(R.id.editVideoFragment, destination())
        }
        // This done exports and moves on to the post screen.
        edit.binding!!.btnDone.tap()
        awaitMain { destination() == R.id.postVideoFragment }
        return current() as PostVideoFragment
    }

    @Test
    fun job25_capturesSegmentsFlipsTheCameraDeletesTheLastSegmentAndGoesOnToPost() {
        val capture = openCamera()
        // The recorder keeps one path per recorded segment here.
        val parts = capture.viewModel.record!!.partsManager
        // After a pause the record button records the next segment.
        recordSegment(capture, 1500)
        recordSegment(capture, 1500)
        // Two record and pause cycles give two segments.
        assertEquals(2, parts.partsPathList.size)

        val front = capture.viewModel.isFront.value
        capture.binding!!.flipButton.tap()
        assertEquals(!front, capture.viewModel.isFront.value)

        // Delete the last segment: its length goes off the recorded length.
        capture.binding!!.deleteClipButton.tap()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).tap()
        idle()
        assertEquals(1, parts.partsPathList.size)
        // Only the first 1500 ms segment is left, so the length is back under 2 s.
        assertTrue(capture.viewModel.duration.value < 2000)
        // Under 5 s, Next stays hidden.
        assertFalse(capture.binding!!.nextButton.isShown)

        // Past 5 s Next shows; the two segments go to the editor and on to the post screen.
        recordSegment(capture, 4000)
        val post = toPostScreen(capture = capture)
        // The segments were joined into a non-empty file, the generated video.
        assertTrue(File(post.viewModel.videoInput.generatedVideoPath!!).length() > 0)
    }

    @Test
    fun job26_theRecordedVideoIsEditedAndExportedToThePostScreen() {
        val post = toPostScreen(openPanel = true)
        val input = post.viewModel.videoInput
        assertTrue(File(input.processedVideoPath!!).length() > 0)
        // Export writes a new processed file and keeps the generated one.
        assertTrue(input.processedVideoPath != input.generatedVideoPath)
    }

    @Test
    fun job27_postsTheVideoWithItsDescriptionToTheBackend() {
        // Posting needs a signed-in user, and the post is checked against that user's id.
        signIn("poster")
        val post = toPostScreen()
        val before = server.videos.size
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the screen's first frame binds it
        post.binding!!.etDescription.setText("first take")
        post.binding!!.btnPostVideo.tap()
        // The post reaches the server in the background, so the test waits for the list to grow.
        awaitMain { server.videos.size > before }
        assertEquals("first take", server.videos.last()["description"])
        // The new video's user_id is that of the server user whose display name is "poster".
        assertEquals(server.users.first { it["display_name"] == "poster" }["id"], server.videos.last()["user_id"])
        // A finished post closes the camera activity.
        assertTrue(camera.isFinishing)
    }

    @Test
    fun job28_draftsAreListedAndDeletedAndUnusedFilesCleanedAtStart() {
        val app = RuntimeEnvironment.getApplication()
        // A file saved as a draft below, and a file no draft refers to.
        val kept = File(app.filesDir, "draft1.mp4").apply { writeText("video") }
        val stale = File(app.filesDir, "old_take.mp4").apply { writeText("video") }
        // The draft is saved through the app's component before startup, so the startup cleanup
        // sees it.
        runBlocking { component.videoRepoProvider.get().saveDraft(VideoInput(processedVideoPath = kept.path)) }
        val main = startApp()
        // Startup deletes the unreferenced file and keeps the draft's file.
        awaitMain { !stale.exists() }
        assertTrue(kept.exists())

        main.getNavController().navigate(R.id.draftVideosFragment)
        idle()
        var list = main.findViewById<RecyclerView>(R.id.rv_draft_videos)
        awaitMain { list.adapter?.itemCount == 1 }
        // Tapping the draft opens the post screen with the draft's processed video.
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        idle()
        assertEquals(R.id.postVideoFragment, main.getNavController().currentDestination?.id)
        assertEquals(kept.path, (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment as PostVideoFragment).viewModel.videoInput.processedVideoPath)
        (main.screens().last() as PostVideoFragment).binding!!.ivVideoThumb.performClick()
        awaitMain { main.getNavController().currentDestination?.id == R.id.SongDestination }  // the draft plays full screen
        // Two steps up go back from full-screen playback through the post screen to the drafts
        // list.
        main.getNavController().navigateUp()
        main.getNavController().navigateUp()
        idle()
        // The list is looked up again, because returning to the drafts rebuilt its view.
        list = main.findViewById(R.id.rv_draft_videos)
        awaitMain { list.adapter?.itemCount == 1 }
        // The row's icon deletes the draft, and the list empties.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iconView).tap()
        awaitMain { list.adapter?.itemCount == 0 }
    }

    /** The shown view under this one whose text is [text]. */
    private fun View.withText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown }

    @Test
    fun job25_theFilterAndVoicePanelsSetTheRecordersBeautyAndVoiceAndAFlipClosesThem() {
        val capture = openCamera()
        val b = capture.binding!!
        val record = capture.viewModel.record!!
        // Filter opens the beauty panel in the record button's place; a finger's tap near the
        // whiteness bar's end sets the recorder's whiteness.
        b.filterButton.tap()
        idle()
        // The beauty panel takes the record button's place while it is open.
        assertTrue(b.beautyPanel.isShown)
        assertFalse(b.recordButton.isShown)
        val label = b.beautyPanel.withText(camera.getString(R.string.beauty_whiteness))
        // The whiteness bar is the view right after its label in the same parent.
        val whiteness = (label.parent as ViewGroup).run { getChildAt(indexOfChild(label) + 1) } as SeekBar
        // the bar's track is light on the dark panel
        assertEquals(Color.WHITE, whiteness.progressBackgroundTintList!!.defaultColor)
        val now = SystemClock.uptimeMillis()
        // A press and release near the bar's right end, which sets the recorder's whiteness to the
        // value asserted below.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            whiteness.dispatchTouchEvent(MotionEvent.obtain(now, now, it, whiteness.width - 1f, whiteness.height / 2f, 0))
        }
        assertEquals(9f, record.beautyManager.whitenessLevel)

        // The voice button swaps the beauty panel for the voice panel; a voice is set on the recorder.
        assertEquals(camera.getString(R.string.voice_effects), b.voiceEffectsButton.contentDescription)
        b.voiceEffectsButton.tap()
        idle()
        // Only one panel is open at a time: opening the voice panel hides the beauty panel.
        assertFalse(b.beautyPanel.isShown)
        assertTrue(b.soundEffectsPanel.isShown)
        b.soundEffectsPanel.withText("Girl").tap()
        // Checking "Girl" sets the recorder's voice changer type at once.
        assertEquals(2, record.voiceChangerType)
        // an unchecked voice's ring is light, the checked one's is not the same
        val none = b.soundEffectsPanel.withText("None") as RadioButton
        val girl = b.soundEffectsPanel.withText("Girl") as RadioButton
        // Colors are read for each button's current drawable state, so the checked state is
        // included.
        assertEquals(Color.WHITE, none.buttonTintList!!.getColorForState(none.drawableState, 0))
        assertNotEquals(Color.WHITE, girl.buttonTintList!!.getColorForState(girl.drawableState, 0))

        // Flipping the camera closes the open panel.
        b.flipButton.tap()
        idle()
        // Flipping closes the voice panel and brings back the record button.
        assertFalse(b.soundEffectsPanel.isShown)
        assertTrue(b.recordButton.isShown)
    }

    @Test
    fun job25_speedChoicesMusicFromThePickerAndAVideoFromTheGallery() {
        val b = openCamera().binding!!
        // With no sound chosen yet, the button reads "add sound".
        assertEquals(camera.getString(R.string.add_sound), b.confirmButton.text.toString())
        // The speed button shows the speed choices; the chosen one is highlighted.
        b.speedButton.tap()
        idle()
        assertTrue(b.radioGroup.isVisible)
        // Checking a choice restyles the row: radioButton3 gets a ColorDrawable of color 0, and
        // radioButton4 has a different kind of background.
        b.radioGroup.check(R.id.icon_count_down_two)
        assertEquals(0, (b.radioButton3.background as ColorDrawable).color)
        assertFalse(b.radioButton4.background is ColorDrawable)

        // Add sound opens the sounds picker, which comes back with the sound as the music.
        b.confirmButton.tap()
        // The sounds picker is the camera graph's mainFragment destination.
        awaitMain { destination() == R.id.mainFragment }
        val sound = pickFirstSound()
        awaitMain { destination() == R.id.cameraCaptureFragment }
        val capture = current() as CameraCaptureFragment
        idle()
        // Once a sound is picked, its name replaces "add sound" on the button.
        assertEquals(sound.name, capture.binding!!.confirmButton.text.toString())
        // The sound was downloaded to bgmPath, and its size must match the server's file.
        assertEquals(120_044L, File(capture.viewModel.bgmPath!!).length())

        // The gallery button asks for a video (its picker answers as the activity result does);
        // a picked video that can't be read is refused with a toast; a readable one opens in the
        // editor, with the sound.
        val pick = { file: File ->
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the button's debounce
            capture.binding!!.uploadLayout.tap()
            val request = shadowOf(camera).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, request.intent.action)
            shadowOf(camera).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            idle()
        }
        // This file is never written, so reading it fails and a toast appears.
        pick(File(camera.cacheDir, "gone.mp4"))
        assertEquals(camera.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        // 300 bytes, read back below to show the picked file's content was copied unchanged.
        val picked = File(camera.cacheDir, "gallery.mp4").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        pick(picked)
        awaitMain { destination() == R.id.editVideoFragment }
        val input = (current() as VideoEditFragment).viewModel.videoInput
        // The generated video has the picked file's exact bytes.
        assertTrue(File(input.generatedVideoPath!!).readBytes().contentEquals(picked.readBytes()))
        // The sound chosen earlier stays with the video picked from the gallery.
        assertEquals(sound.id, input.soundId)
    }

    @Test
    fun job26_theEditorsMusicTrimAndVolumeGoOnToThePostScreenWhichPreviewsFullScreen() {
        val capture = openCamera()
        recordSegment(capture, 6000)
        capture.binding!!.nextButton.tap()
        awaitMain { destination() == R.id.editVideoFragment }
        // The sound panel's button opens the sounds picker; the sound comes back as the music.
        (current() as VideoEditFragment).binding!!.tvSound.tap()
        awaitMain { destination() == R.id.mainFragment }
        val sound = pickFirstSound()
        awaitMain { destination() == R.id.editVideoFragment }
        val edit = current() as VideoEditFragment
        idle()
        // After the pick, the sound's name shows in the start time text.
        assertEquals(sound.name, edit.binding!!.startTimeText.text.toString())
        // The music's range is in milliseconds: a finger drags its end thumb to 9 s, longer than
        // the 6 s video, which Next (done) refuses with a toast; then its start thumb to 4 s.
        val trim = edit.binding!!.trimSlider
        // End thumb from 5000 to 9000 ms, 9 s of music for a 6 s video.
        trim.drag(5000f, 9000f)
        edit.binding!!.btnDone.tap()
        // Done leaves the editor preparing while the too-long range is refused.
        assertTrue(edit.viewModel.isPreparing.value)
        awaitMain { ShadowToast.getTextOfLatestToast()?.startsWith("The music can be at most as long as the video: 00:") == true }
        // Advancing a second moves past the done button's debounce before the next action.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Start thumb from 0 to 4000 ms. That leaves 9000 minus 4000, 5 s, within the video's
        // length.
        trim.drag(0f, 4000f)
        assertEquals(listOf(4000f, 9000f), trim.values)
        // 9000 minus 4000 ms shows as 00:05.
        assertEquals("Selected duration : 00:05", edit.binding!!.selectedDurationText.text.toString())
        edit.binding!!.volumeSlider.value = 40f
        // Done closes the sound panel, keeping the trim and the volume; done again makes the video.
        edit.binding!!.btnDone.tap()
        assertFalse(edit.viewModel.isPreparing.value)
        assertEquals(40f, edit.viewModel.encodeVideoVolume)
        assertEquals(4000L to 9000L, edit.viewModel.bgmStartTime to edit.viewModel.bgmEndTime)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // After the debounce, done again exports to the post screen.
        edit.binding!!.btnDone.tap()
        awaitMain { destination() == R.id.postVideoFragment }
        val post = current() as PostVideoFragment
        assertEquals(sound.id, post.viewModel.videoInput.soundId)
        // Next: the post screen's thumbnail previews the made video full screen.
        post.binding!!.ivVideoThumb.tap()
        // The thumbnail opens full-screen playback.
        awaitMain { destination() == R.id.SongDestination }
    }

    @Test
    fun job27_hashtagMentionCategoryLanguageAndPrivacyReachTheBackend() {
        signIn("tagger")
        val post = toPostScreen()
        // The screen binds on its first frame, and 100 ms of the main looper covers it.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val b = post.binding!!
        // Types a query, waits until the suggestions list uses the given adapter and shows one row
        // with the query's text, then taps that row.
        val search = { query: String, adapter: RecyclerView.Adapter<*> ->
            b.etSearch.setText(query)
            // The row must show the query: the last search's one row stays until the new answer comes.
            awaitMain {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                b.suggestionsList.adapter === adapter && adapter.itemCount == 1 &&
                    ArrayList<View>().also { b.suggestionsList.holderAt(0).findViewsWithText(it, query, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
            }
            b.suggestionsList.holderAt(0).tap()
        }
        // Typing # opens the hashtag search, @ the user search; the tapped ones join the description:
        // a suggested tag as the backend serves it (with its '#'), a new one as the app makes it.
        // The first # is typed inside the text, which stays whole.
        b.etDescription.setText("Dance time")
        // Inserting " #" after "Dance" opens the hashtag search in the middle of the text.
        b.etDescription.text.insert(5, " #")
        // The details section has to be visible for the suggestions to show.
        assertTrue(b.detailsLayout.isVisible)
        // "danc" matches a tag the server already has.
        search("danc", post.hashTagAdapter)
        b.etDescription.text.append(" #")
        // "sunrise" matches no existing tag. The post creates it, as the server check further down
        // shows.
        search("sunrise", post.hashTagAdapter)
        b.etDescription.text.append(" @")
        search("bob", post.userAdapter)
        // A category, a language and the private row.
        b.clCategoryHeader.tap()
        // The category list loads on opening. Row 1 is the category sent as "2" below.
        awaitMain { b.tagsList.adapter!!.itemCount > 1 }
        b.tagsList.holderAt(1).tap()
        b.clLanguageHeader.tap()
        // Row 2 of the language list is the one sent as "fr".
        awaitMain { b.mentionsList.adapter!!.itemCount > 2 }
        b.mentionsList.holderAt(2).tap()
        // The who-can-watch header opens the two choices.
        b.clVisibilityHeader.tap()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Tapping the choice switches the label to the private text.
        b.tvPublic.tap()
        assertEquals(camera.getString(R.string.post_private), b.tvPublic.text.toString())

        val before = server.videos.size
        b.btnPostVideo.tap()
        // Read under the server's lock, since the server adds the video on another thread.
        awaitMain { synchronized(server) { server.videos.size > before } }
        val video = server.videos.last()
        // The tapped suggestions were merged into the description, with the text typed first left
        // whole.
        assertEquals("Dance time #dance #sunrise @bob", video["description"])
        assertTrue(server.hashtags.any { it["tag"] == "sunrise" })
        assertEquals("2", video["categories"])
        assertEquals("fr", video["lang_code"])
        assertEquals(true, video["is_private"])
    }

    @Test
    fun job27_savedAsADraftTheVideoIsListedAmongTheDrafts() {
        val post = toPostScreen()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Saving as a draft closes the camera activity.
        post.binding!!.btnSaveToDraft.tap()
        assertTrue(camera.isFinishing)
        val drafts = component.videoRepoProvider.get().observeVideoDrafts()
        // The first emission of the drafts flow must include this video's processed path.
        awaitMain { runBlocking { drafts.first() }.any { it.processedVideoPath == post.viewModel.videoInput.processedVideoPath } }
    }

    /** Fault mended: a sound's "use this sound" opened a destination only the camera's own graph holds. */
    @Test
    fun aSoundsUseThisSoundOpensTheCameraWithThatSound() {
        signIn("maker")
        val main = startApp()
        // Waits until the feed shows a video's sound icon, which opens that sound's detail screen.
        awaitMain { main.findViewById<View>(R.id.iv_vinyl) != null }
        main.findViewById<View>(R.id.iv_vinyl).tap()
        val screen = { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first() }
        // Waits until the detail screen has loaded its sound.
        awaitMain { (screen() as? SoundDetailFragment)?.viewModel?.sound?.value != null }
        val sound = (screen() as SoundDetailFragment).viewModel.sound.value!!
        (screen() as SoundDetailFragment).binding!!.btnCreate.tap()
        // Advances 100 ms each round until the create button has started an activity.
        awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, intent.component?.className)
        // Built from the recorded intent, so the camera starts with the sound that intent carries.
        camera = Robolectric.buildActivity(CameraActivity::class.java, intent).also { cameraController = it }.setup().get()
        idle()
        val capture = current() as CameraCaptureFragment
        assertEquals(sound.id, capture.viewModel.generatedVideoInfo.soundId)
        assertEquals(sound.name, capture.binding!!.confirmButton.text.toString())
        // The sound was downloaded before recording.
        assertTrue(File(capture.viewModel.bgmPath!!).length() > 0)
        // The shadow retriever reports 15250 ms for the sound's file, so the recorder reads a
        // duration for it.
        ShadowMediaMetadataRetriever.addMetadata(capture.viewModel.bgmPath, MediaMetadataRetriever.METADATA_KEY_DURATION, "15250")
        // Recording hands the recorder the sound's file as its background music, played whole.
        capture.binding!!.recordButton.tap()
        assertEquals(capture.viewModel.bgmPath, capture.viewModel.record!!.bgmPath)
        // The recorder's music range covers the whole sound, from 0 to the 15250 ms reported.
        assertEquals(listOf(0, 15250), capture.viewModel.record!!.bgmRange.toList())
    }
}
