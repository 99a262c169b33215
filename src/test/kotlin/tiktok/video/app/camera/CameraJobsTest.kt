package tiktok.video.app.camera

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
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
        main.getNavController().navigateUp()
        idle()
        list = main.findViewById(R.id.rv_draft_videos)
        awaitMain { list.adapter?.itemCount == 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iconView).performClick()
        awaitMain { list.adapter?.itemCount == 0 }
    }
}
