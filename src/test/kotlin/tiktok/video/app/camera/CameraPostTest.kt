/*
 * Checks three parts of the camera-post flow under Robolectric without starting the app. The first
 * is the capture layout's data binding reacting to the view model's recording values. The second
 * is that navigation args survive a round trip through a Bundle, and the third is that the drafts
 * adapter sends each tap to the right one of its two callbacks. Each test builds its own objects,
 * and only the application context is shared between tests.
 */
package tiktok.video.app.camera

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileCardBinding
import app.ui.feed.BindingViewHolder
import injection.draft.DraftVideoAdapter
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
    /**
     * Robolectric's application, used to theme-wrap the inflater and to construct each view model.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Inflates through a ContextThemeWrapper over AppTheme so the layout's theme attributes
     * resolve against the app theme rather than the bare application.
     */
    private fun bind(viewModel: CameraCaptureViewModel): CameraCaptureBinding {
        val root = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.fragment_camera_capture, null)
        // The binding is built over the already-inflated root with no binding component.
        // executePendingBindings applies the view model's current values at once instead of on a
        // later frame, so callers can assert right after bind returns.
        return CameraCaptureBinding(null, root).apply {
            setViewModel(viewModel)
            executePendingBindings()
        }
    }

    @Test
    fun captureScreenShowsControlsWhileIdleAndOnlyTheTimeWhileRecording() {
        // A fresh view model with its defaults untouched stands for the idle state.
        val idle = bind(CameraCaptureViewModel(context))
        assertEquals(View.VISIBLE, idle.flipButton.visibility)
        assertEquals(View.VISIBLE, idle.speedButton.visibility)
        assertEquals(View.GONE, idle.titleText.visibility)
        // Nothing recorded yet: the sound can still be chosen.
        assertTrue(idle.confirmButton.isEnabled)

        // Values are set before binding, so the first executePendingBindings already shows the
        // recording state; no change from idle to recording is observed.
        val recording = CameraCaptureViewModel(context).apply {
            isRecording.value = true
            duration.value = 6000L
            time.value = "0:06"
        }
        val busy = bind(recording)
        assertEquals(View.GONE, busy.flipButton.visibility)
        assertEquals(View.GONE, busy.speedButton.visibility)
        assertEquals(View.VISIBLE, busy.titleText.visibility)
        // The title shows the time string exactly as given.
        assertEquals("0:06", busy.titleText.text.toString())
        // With 6000 ms recorded, the confirm button goes disabled, the opposite of the idle case
        // above.
        assertFalse(busy.confirmButton.isEnabled)
    }

    @Test
    fun captureArgsCarryTheChosenSoundAndDefaultToNothing() {
        val input = VideoInput(soundId = 7, soundName = "song", soundPath = "/sounds/7.mp3")
        // Writing the args to a Bundle and reading them back covers both sides of the key mapping
        // in one check.
        val args = CameraCaptureFragmentArgs.fromBundle(CameraCaptureFragmentArgs("sound", input).toBundle())
        assertEquals("sound", args.origin)
        assertEquals("/sounds/7.mp3", args.videoInput?.soundPath)
        assertEquals(7, args.videoInput?.soundId)

        // An empty Bundle yields null for both origin and videoInput rather than throwing, so the
        // capture screen can open with no chosen sound.
        val empty = CameraCaptureFragmentArgs.fromBundle(Bundle())
        assertNull(empty.origin)
        assertNull(empty.videoInput)
    }

    @Test
    fun draftRowsReportTheDraftTheyShowWhenOpenedOrDeleted() {
        val opened = mutableListOf<VideoInput>()
        val deleted = mutableListOf<VideoInput>()
        // The first lambda receives opened drafts and the second receives deleted ones. Both
        // append to lists, so the test can check which callback fired and how often.
        val adapter = DraftVideoAdapter({ opened += it }, { deleted += it })
        // A fully set-up activity gives the RecyclerView a window and a theme in which to inflate
        // its row layouts.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // A 1080 by 1920 px area leaves room for both rows to be laid out and kept as children.
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 1920))
        val first = VideoInput(description = "first", processedVideoPath = "/drafts/1.mp4")
        val second = VideoInput(description = "second", processedVideoPath = "/drafts/2.mp4")
        adapter.submitList(listOf(first, second))
        // Idling the main looper runs whatever the adapter posted after submitList, so both items
        // are present before layout.
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out by hand creates and binds the rows without waiting for a frame.
        // A childCount of 2 then shows both drafts were bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)

        // The row at position 1 is used, so a callback that received the first draft instead of
        // the row's own would fail the check.
        val secondRow = (list.findViewHolderForAdapterPosition(1) as BindingViewHolder<*>).binding as ProfileCardBinding
        // The badge tap must reach only the delete callback and the card tap only the open
        // callback. Each list then ends with exactly the second draft, which shows that no tap
        // fired both callbacks or fired twice.
        secondRow.badgeImage.performClick()
        secondRow.card.performClick()
        assertEquals(listOf(second), deleted)
        assertEquals(listOf(second), opened)
    }
}
