package tiktok.video.app.camera

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileCardBinding
import app.ui.feed.BindingViewHolder
import injection.draft.DraftVideoAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import app.camera.actions.CaptureFragmentInjector
import app.camera.actions.RecordState
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tiktok.video.app.ui.camera.CameraCaptureFragment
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

    @Test
    fun recordingMakesOneSegmentPerTakeAndTheSideButtonsActOnTheRecorder() {
        val activity = Robolectric.buildActivity(CameraHostActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.single() as NavHostFragment
        val capture = host.childFragmentManager.primaryNavigationFragment as CameraCaptureFragment
        val binding = capture.binding!!
        val viewModel = capture.viewModel
        val looper = shadowOf(Looper.getMainLooper())

        binding.recordButton.performClick()
        looper.idleFor(Duration.ofMillis(2000))
        assertEquals(RecordState.RecordStateReady, viewModel.recordState)
        assertTrue(viewModel.duration.value >= 1900)
        binding.recordButton.performClick()
        looper.idle()
        assertEquals(RecordState.RecordStateIdle, viewModel.recordState)
        assertEquals(1, viewModel.record!!.partsManager.partsPathList.size)

        // A second take resumes from the first and is kept as a segment of its own.
        binding.recordButton.performClick()
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(RecordState.RecordStateRecording, viewModel.recordState)
        binding.recordButton.performClick()
        looper.idle()
        assertEquals(2, viewModel.record!!.partsManager.partsPathList.size)
        assertTrue(viewModel.duration.value >= 2900)

        // Flip camera switches the recorder to the back camera; the speed button opens its choices.
        binding.closeButton.performClick()
        assertFalse(viewModel.isFront.value)
        binding.musicButton.performClick()
        assertTrue(viewModel.effectPanelVisibility.value)
    }

    @Test
    fun draftRowsReportTheDraftTheyShowWhenOpenedOrDeleted() {
        val opened = mutableListOf<VideoInput>()
        val deleted = mutableListOf<VideoInput>()
        val adapter = DraftVideoAdapter({ opened += it }, { deleted += it })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 1920))
        val first = VideoInput(description = "first", processedVideoPath = "/drafts/1.mp4")
        val second = VideoInput(description = "second", processedVideoPath = "/drafts/2.mp4")
        adapter.submitList(listOf(first, second))
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)

        val secondRow = (list.findViewHolderForAdapterPosition(1) as BindingViewHolder<*>).binding as ProfileCardBinding
        secondRow.badgeImage.performClick()
        secondRow.card.performClick()
        assertEquals(listOf(second), deleted)
        assertEquals(listOf(second), opened)
    }
}

/**
 * Hosts the camera graph in a plain activity that hands Hilt's fragment machinery a component of
 * its own: injection does nothing and view models come from the default factory (the capture
 * view model needs only the application), since the app's dependency graph is not in the build.
 */
class CameraHostActivity : FragmentActivity(), GeneratedComponentManagerHolder {
    private val component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
            override fun build(): FragmentComponent = CameraFragmentComponent()
        }
    }

    override fun generatedComponent(): Any = component

    override fun componentManager(): GeneratedComponentManager<*> = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, NavHostFragment.create(R.navigation.camera_nav_graph))
                .commitNow()
        }
    }
}

class CameraFragmentComponent : FragmentComponent, GeneratedComponent, CaptureFragmentInjector,
    DefaultViewModelFactories.FragmentEntryPoint {
    override fun inject(cameraCaptureFragment: CameraCaptureFragment) = Unit
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = error("no Hilt view models here")
        })
}
