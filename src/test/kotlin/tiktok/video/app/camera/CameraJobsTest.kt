package tiktok.video.app.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SoundItemBinding3
import app.sound.SoundListFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CameraJobsTest : FromTheStart() {
    private lateinit var camera: CameraActivity

    /** The bottom nav's post button, with the permissions granted, opens CameraActivity on the capture screen. */
    private fun openCamera(): CameraCaptureFragment {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = startApp()
        main.findViewById<View>(R.id.dummyCreatePost).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, intent.component?.className)
        camera = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        idle()
        return current() as CameraCaptureFragment
    }

    private fun current(): Fragment = (camera.supportFragmentManager.findFragmentById(R.id.camera_nav_host) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment ?: camera.supportFragmentManager.findFragmentById(R.id.camera_nav_host)!!.childFragmentManager.fragments.first()

    private fun destination() = (camera.supportFragmentManager.findFragmentById(R.id.camera_nav_host) as NavHostFragment)
        .navController.currentDestination?.id

    private fun recordSegment(capture: CameraCaptureFragment, ms: Long) {
        capture.binding!!.recordButton.performClick()
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        capture.binding!!.recordButton.performClick()
        idle()
    }

    /** On the sounds picker the camera opened: the first trending sound's use button; the picker closes with it. */
    private fun pickFirstSound(): Sound {
        val picker = current() as SoundsFragment
        val trending = { picker.childFragmentManager.fragments.filterIsInstance<SoundListFragment>().first { it.listType == SoundListType.TRENDING } }
        awaitMain { trending().adapter.itemCount == server.sounds.size }
        val sound = trending().adapter.currentList[0]
        DataBindingUtil.getBinding<SoundItemBinding3>(trending().binding!!.rvSounds.holderAt(0))!!.actionButton.performClick()
        awaitMain { current() !is SoundsFragment }
        return sound
    }

    /** Records, stops (the editor opens with the recording; [openPanel]: the effects panel, closed by done), then done exports to the post screen. */
    private fun toPostScreen(openPanel: Boolean = false): PostVideoFragment {
        val capture = openCamera()
        recordSegment(capture, 2000)
        capture.binding!!.filterButton.performClick()
        awaitMain { destination() == R.id.editVideoFragment }
        val edit = current() as VideoEditFragment
        if (openPanel) {
            edit.binding!!.tvEffect.performClick()
            assertTrue(edit.viewModel.isResetting.value)
            edit.binding!!.btnDone.performClick()
            assertFalse(edit.viewModel.isResetting.value)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertEquals(R.id.editVideoFragment, destination())
        }
        edit.binding!!.btnDone.performClick()
        awaitMain { destination() == R.id.postVideoFragment }
        return current() as PostVideoFragment
    }

    @Test
    fun job25_capturesSegmentsFlipsTheCameraAndDeletesTheLastSegment() {
        val capture = openCamera()
        val parts = capture.viewModel.record!!.partsManager
        val before = parts.partsPathList.size
        recordSegment(capture, 1500)
        assertEquals(before + 1, parts.partsPathList.size)
        assertEquals(View.VISIBLE, capture.binding!!.beautyPanel.visibility)

        val front = capture.viewModel.isFront.value
        capture.binding!!.closeButton.performClick()
        assertEquals(!front, capture.viewModel.isFront.value)

        capture.binding!!.switchCameraButton.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        idle()
        assertEquals(before, parts.partsPathList.size)
    }

    @Test
    fun job26_theRecordedVideoIsEditedAndExportedToThePostScreen() {
        val post = toPostScreen(openPanel = true)
        val input = post.viewModel.videoInput
        assertTrue(File(input.processedVideoPath!!).length() > 0)
        assertTrue(input.processedVideoPath != input.generatedVideoPath)
    }

    @Test
    fun job27_postsTheVideoWithItsDescriptionToTheBackend() {
        signIn("poster")
        val post = toPostScreen()
        val before = server.videos.size
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the screen's first frame binds it
        post.binding!!.etDescription.setText("first take")
        post.binding!!.btnPostVideo.performClick()
        awaitMain { server.videos.size > before }
        assertEquals("first take", server.videos.last()["description"])
        assertEquals(server.users.first { it["display_name"] == "poster" }["id"], server.videos.last()["user_id"])
        assertTrue(camera.isFinishing)
    }

    @Test
    fun job28_draftsAreListedAndDeletedAndUnusedFilesCleanedAtStart() {
        val app = RuntimeEnvironment.getApplication()
        val kept = File(app.filesDir, "draft1.mp4").apply { writeText("video") }
        val stale = File(app.filesDir, "old_take.mp4").apply { writeText("video") }
        runBlocking { component.videoRepoProvider.get().saveDraft(VideoInput(processedVideoPath = kept.path)) }
        val main = startApp()
        awaitMain { !stale.exists() }
        assertTrue(kept.exists())

        main.getNavController().navigate(R.id.draftVideosFragment)
        idle()
        var list = main.findViewById<RecyclerView>(R.id.rv_draft_videos)
        awaitMain { list.adapter?.itemCount == 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.postVideoFragment, main.getNavController().currentDestination?.id)
        assertEquals(kept.path, (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment as PostVideoFragment).viewModel.videoInput.processedVideoPath)
        (main.screens().last() as PostVideoFragment).binding!!.ivVideoThumb.performClick()
        awaitMain { main.getNavController().currentDestination?.id == R.id.SongDestination }  // the draft plays full screen
        main.getNavController().navigateUp()
        main.getNavController().navigateUp()
        idle()
        list = main.findViewById(R.id.rv_draft_videos)
        awaitMain { list.adapter?.itemCount == 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iconView).performClick()
        awaitMain { list.adapter?.itemCount == 0 }
    }

    @Test
    fun job25_speedChoicesMusicFromThePickerAndAVideoFromTheGallery() {
        val b = openCamera().binding!!
        assertEquals(camera.getString(R.string.add_sound), b.confirmButton.text.toString())
        // The speed button shows the speed choices; the chosen one is highlighted.
        b.musicButton.performClick()
        idle()
        assertTrue(b.radioGroup.isVisible)
        b.radioGroup.check(R.id.icon_count_down_two)
        assertEquals(0, (b.radioButton3.background as ColorDrawable).color)
        assertFalse(b.radioButton4.background is ColorDrawable)

        // Add sound opens the sounds picker, which comes back with the sound as the music.
        b.confirmButton.performClick()
        awaitMain { destination() == R.id.mainFragment }
        val sound = pickFirstSound()
        awaitMain { destination() == R.id.cameraCaptureFragment }
        val capture = current() as CameraCaptureFragment
        idle()
        assertEquals(sound.name, capture.binding!!.confirmButton.text.toString())
        assertEquals(256L, File(capture.viewModel.bgmPath!!).length())

        // The gallery button asks for a video (its picker answers as the activity result does);
        // the picked video opens in the editor, with the sound.
        capture.binding!!.bottomBar.performClick()
        val request = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        val picked = File(camera.cacheDir, "gallery.mp4").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        shadowOf(camera).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        awaitMain { destination() == R.id.editVideoFragment }
        val input = (current() as VideoEditFragment).viewModel.videoInput
        assertTrue(File(input.generatedVideoPath!!).readBytes().contentEquals(picked.readBytes()))
        assertEquals(sound.id, input.soundId)
    }

    @Test
    fun job26_theEditorsMusicTrimAndVolumeGoOnToThePostScreenWhichPreviewsFullScreen() {
        val capture = openCamera()
        recordSegment(capture, 2000)
        capture.binding!!.filterButton.performClick()
        awaitMain { destination() == R.id.editVideoFragment }
        // The sound panel's button opens the sounds picker; the sound comes back as the music.
        (current() as VideoEditFragment).binding!!.tvSound.performClick()
        awaitMain { destination() == R.id.mainFragment }
        val sound = pickFirstSound()
        awaitMain { destination() == R.id.editVideoFragment }
        val edit = current() as VideoEditFragment
        idle()
        assertEquals(sound.name, edit.binding!!.startTimeText.text.toString())
        edit.binding!!.trimSlider.values = listOf(10f, 50f)
        edit.binding!!.volumeSlider.value = 40f
        // Done closes the sound panel, keeping the trim and the volume; done again makes the video.
        edit.binding!!.btnDone.performClick()
        assertFalse(edit.viewModel.isPreparing.value)
        assertEquals(40f, edit.viewModel.encodeVideoVolume)
        assertEquals(10L to 50L, edit.viewModel.bgmStartTime to edit.viewModel.bgmEndTime)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        edit.binding!!.btnDone.performClick()
        awaitMain { destination() == R.id.postVideoFragment }
        val post = current() as PostVideoFragment
        assertEquals(sound.id, post.viewModel.videoInput.soundId)
        // Next: the post screen's thumbnail previews the made video full screen.
        post.binding!!.ivVideoThumb.performClick()
        awaitMain { destination() == R.id.SongDestination }
    }

    @Test
    fun job27_hashtagMentionCategoryLanguageAndPrivacyReachTheBackend() {
        signIn("tagger")
        val post = toPostScreen()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val b = post.binding!!
        val search = { query: String, adapter: RecyclerView.Adapter<*> ->
            b.etSearch.setText(query)
            awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); b.suggestionsList.adapter === adapter && adapter.itemCount == 1 }
            b.suggestionsList.holderAt(0).performClick()
        }
        // Typing # opens the hashtag search, @ the user search; the tapped ones join the description.
        b.etDescription.setText("Dance time")
        b.etDescription.text.append(" #")
        assertTrue(b.detailsLayout.isVisible)
        search("sunrise", post.hashTagAdapter)
        b.etDescription.text.append(" @")
        search("bob", post.userAdapter)
        // A category, a language and the private row.
        b.clCategoryHeader.performClick()
        awaitMain { b.tagsList.adapter!!.itemCount > 1 }
        b.tagsList.holderAt(1).performClick()
        b.clLanguageHeader.performClick()
        awaitMain { b.mentionsList.adapter!!.itemCount > 2 }
        b.mentionsList.holderAt(2).performClick()
        b.tvPublic.performClick()
        assertEquals(camera.getString(R.string.post_private), b.tvPublic.text.toString())

        val before = server.videos.size
        b.btnPostVideo.performClick()
        awaitMain { server.videos.size > before }
        val video = server.videos.last()
        assertEquals("Dance time #sunrise @bob", video["description"])
        assertTrue(server.hashtags.any { it["tag"] == "sunrise" })
        assertEquals("2", video["categories"])
        assertEquals("fr", video["lang_code"])
        assertEquals(true, video["is_private"])
    }

    @Test
    fun job27_savedAsADraftTheVideoIsListedAmongTheDrafts() {
        val post = toPostScreen()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        post.binding!!.btnSaveToDraft.performClick()
        assertTrue(camera.isFinishing)
        val drafts = component.videoRepoProvider.get().observeVideoDrafts()
        awaitMain { runBlocking { drafts.first() }.any { it.processedVideoPath == post.viewModel.videoInput.processedVideoPath } }
    }

    /** Fault mended: a sound's "use this sound" opened a destination only the camera's own graph holds. */
    @Test
    fun aSoundsUseThisSoundOpensTheCameraWithThatSound() {
        signIn("maker")
        val main = startApp()
        awaitMain { main.findViewById<View>(R.id.iv_vinyl) != null }
        main.findViewById<View>(R.id.iv_vinyl).performClick()
        val screen = { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first() }
        awaitMain { (screen() as? SoundDetailFragment)?.viewModel?.sound?.value != null }
        val sound = (screen() as SoundDetailFragment).viewModel.sound.value!!
        (screen() as SoundDetailFragment).binding!!.btnCreate.performClick()
        awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, intent.component?.className)
        camera = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        idle()
        val capture = current() as CameraCaptureFragment
        assertEquals(sound.id, capture.viewModel.generatedVideoInfo.soundId)
        assertEquals(sound.name, capture.binding!!.confirmButton.text.toString())
        assertTrue(File(capture.viewModel.bgmPath!!).length() > 0)
    }
}
