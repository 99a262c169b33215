package tiktok.video.app.camera

import android.app.Application
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.camera.actions.CameraCaptureFragmentArgs
import app.databinding.CameraCaptureBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tiktok.video.app.R
import tiktok.video.app.ui.camera.CameraCaptureViewModel
import tiktok.video.app.ui.camera.model.VideoInput

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraPostTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    private fun bind(viewModel: CameraCaptureViewModel): CameraCaptureBinding {
        val root = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.fragment_camera_capture, null)
        return CameraCaptureBinding(null, root).apply {
            setViewModel(viewModel)
            executePendingBindings()
        }
    }

    @Test
    fun captureScreenShowsControlsWhileIdleAndOnlyTheTimeWhileRecording() {
        val idle = bind(CameraCaptureViewModel(context))
        assertEquals(View.VISIBLE, idle.closeButton.visibility)
        assertEquals(View.VISIBLE, idle.musicButton.visibility)
        assertEquals(View.GONE, idle.titleText.visibility)
        // Nothing recorded yet: the sound can still be chosen.
        assertTrue(idle.confirmButton.isEnabled)

        val recording = CameraCaptureViewModel(context).apply {
            isRecording.value = true
            duration.value = 6000L
            time.value = "0:06"
        }
        val busy = bind(recording)
        assertEquals(View.GONE, busy.closeButton.visibility)
        assertEquals(View.GONE, busy.musicButton.visibility)
        assertEquals(View.VISIBLE, busy.titleText.visibility)
        assertEquals("0:06", busy.titleText.text.toString())
        assertFalse(busy.confirmButton.isEnabled)
    }

    @Test
    fun captureArgsCarryTheChosenSoundAndDefaultToNothing() {
        val input = VideoInput(soundId = 7, soundName = "song", soundPath = "/sounds/7.mp3")
        val args = CameraCaptureFragmentArgs.fromBundle(CameraCaptureFragmentArgs("sound", input).toBundle())
        assertEquals("sound", args.origin)
        assertEquals("/sounds/7.mp3", args.videoInput?.soundPath)
        assertEquals(7, args.videoInput?.soundId)

        val empty = CameraCaptureFragmentArgs.fromBundle(Bundle())
        assertNull(empty.origin)
        assertNull(empty.videoInput)
    }
}
