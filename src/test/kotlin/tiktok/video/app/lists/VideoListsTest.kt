/*
 * Checks how the video list screen's comment box reacts to a flow of post results, with no
 * activity. The layout is inflated and bound by hand, then handed to a bare
 * DeeplinkVideoListContainerFragment. Each test feeds a fixed sequence of Resource values through
 * PostCommentCollector and reads the spinner, post icon and text field after the flow completes.
 * Only the state left by the last value is checked.
 */
package tiktok.video.app.lists

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.LoadingFormBindingImpl
import app.fragment.injection.PostCommentCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.video.DeeplinkVideoListContainerFragment

/**
 * The comment box of the video lists: the post result the screen collects drives its spinner,
 * post icon and text field (as DeeplinkVideoListContainerFragment launches PostCommentCollector).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoListsTest {
    /**
     * Never attached to an activity; it only holds the binding that the collector updates.
     */
    private lateinit var fragment: DeeplinkVideoListContainerFragment
    private lateinit var binding: LoadingFormBindingImpl

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Inflated against a FrameLayout without attaching, so the root gets layout params from
        // that parent.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.fragment_video_list_container, FrameLayout(context), false)
        // The binding the layout's tag maps to, read by the screen as its InputBinding.
        binding = LoadingFormBindingImpl(null, root)
        fragment = DeeplinkVideoListContainerFragment()
        fragment.binding = binding
        // Every test starts with text in the field, so both clearing and keeping it can be
        // observed.
        binding.etComment.setText("nice video")
    }

    /**
     * runBlocking makes sure the finite flow is fully collected before the assertions read the
     * views.
     */
    private fun collect(vararg results: Resource<*>) = runBlocking {
        PostCommentCollector(flowOf(*results), fragment).collect()
    }

    @Test
    fun whilePostingTheSpinnerReplacesThePostIcon() {
        // A lone loading value must swap the post icon for the spinner and leave the typed text
        // alone.
        collect(Resource.loading<Unit>())
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        assertEquals(View.GONE, binding.ivPostComment.visibility)
        assertEquals("nice video", binding.etComment.text.toString())
    }

    @Test
    fun aPostedCommentClearsTheFieldAndBringsBackThePostIcon() {
        // Success after loading hides the spinner, restores the icon and empties the field.
        collect(Resource.loading<Unit>(), Resource.success(Unit))
        assertEquals(View.GONE, binding.progressBar.visibility)
        assertEquals(View.VISIBLE, binding.ivPostComment.visibility)
        assertEquals("", binding.etComment.text.toString())
    }

    @Test
    fun aFailedPostKeepsTheTextForAnotherTry() {
        // An error after loading restores the icon but keeps the typed text.
        collect(Resource.loading<Unit>(), Resource.error<Unit>("refused"))
        assertEquals(View.VISIBLE, binding.ivPostComment.visibility)
        assertEquals("nice video", binding.etComment.text.toString())
    }
}
