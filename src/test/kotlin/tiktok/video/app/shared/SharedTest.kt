/*
 * Checks shared UI widgets and the resourceFlow helper under Robolectric, with no server. Views
 * are built with a ContextThemeWrapper over the application using AppTheme, so themed attributes
 * in their layouts resolve. Each test builds a widget or binding directly, sometimes with an
 * attribute set from Robolectric, then reads back child views, layout params or spans. The
 * resourceFlow tests collect the whole flow with toList inside runBlocking and compare the emitted
 * sequence.
 */
package tiktok.video.app.shared

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.databinding.LoadingFormBindingImpl
import app.databinding.ToggleImageBinding
import app.flow.resourceFlow
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tiktok.video.app.R
import tiktok.video.app.data.core.InputDelayException
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.data.notification.local.model.NotificationType
import tiktok.video.app.util.view.AnimatedTabView
import tiktok.video.app.util.view.ErrorView
import tiktok.video.app.util.view.Loader
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedTest {

    /**
     * Layouts inflated from this context need AppTheme's attributes, which a bare application
     * context does not carry.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun errorViewShowsBoldTitleAndRetriesOncePerQuickDoubleTap() {
        val errorView = ErrorView(context)
        // Cast to Spanned because the message carries a style span; a plain String would fail the
        // cast.
        val message = errorView.findViewById<TextView>(R.id.tv_error).text as Spanned
        val title = context.getString(R.string.something_went_wrong)
        // Title and body are joined by two newlines, which leaves one blank line between them.
        assertEquals(title + "\n\n" + context.getString(R.string.oops_msg), message.toString())
        // Exactly one StyleSpan, bold, ending at title.length, so only the title is bold and the
        // text after the newlines is plain.
        val bold = message.getSpans(0, message.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals(title.length, message.getSpanEnd(bold))

        var retries = 0
        errorView.setRetryListener { retries++ }
        val retry = errorView.findViewById<View>(R.id.error_retry)
        retry.performClick()
        // The second click comes at once and is ignored, so a quick double tap fires the retry
        // listener only once.
        retry.performClick()
        assertEquals(1, retries)
        // Advancing the paused main looper's clock by one second is enough for the next click to
        // count again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        retry.performClick()
        assertEquals(2, retries)
    }

    @Test
    fun errorViewBackgroundTakesTheLaterAttribute() {
        val onlyFirst = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.errorRetryBackground, "#ff00ff00").build()
        // errorRetryBackground alone leaves the view's background at black.
        assertEquals(Color.BLACK, (ErrorView(context, onlyFirst).background as ColorDrawable).color)

        val both = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.errorRetryBackground, "#ff00ff00")
            .addAttribute(R.attr.errorViewBackground, "#ff0000ff").build()
        // With both attributes present, errorViewBackground decides the colour, here blue.
        assertEquals(Color.BLUE, (ErrorView(context, both).background as ColorDrawable).color)
    }

    @Test
    fun loaderAllSidesMarginOverridesEachSide() {
        // Per-side margins come before the all-sides one; the result shows the all-sides value
        // wins anyway.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.loaderMarginStart, "10px")
            .addAttribute(R.attr.loaderMarginTop, "12px")
            .addAttribute(R.attr.loaderMargin, "4px").build()
        val loader = Loader(context, attrs)
        val params = loader.findViewById<LottieAnimationView>(R.id.loader_animation)
            .layoutParams as FrameLayout.LayoutParams
        // Start and top both read 4, the loaderMargin value, in place of 10 and 12.
        assertEquals(4, params.marginStart)
        assertEquals(4, params.topMargin)
        assertEquals(android.view.Gravity.CENTER, params.gravity)
    }

    @Test
    fun resourceFlowEmitsLoadingThenResult() = runBlocking {
        // The first emission is always loading, followed by success carrying the block's value.
        assertEquals(
            listOf(Resource.loading(), Resource.success(7)),
            resourceFlow { 7 }.toList()
        )
        // An IOException becomes an error carrying the exception's message, after the leading
        // loading.
        assertEquals(
            listOf(Resource.loading<Int>(), Resource.error("offline")),
            resourceFlow<Int> { throw IOException("offline") }.toList()
        )
    }

    @Test
    fun resourceFlowKeepsLoadingOnInputDelayAndBlanksMissingMessages() = runBlocking {
        // InputDelayException turns into a second LOADING instead of an error, so the flow ends
        // still loading.
        assertEquals(
            listOf(Status.LOADING, Status.LOADING),
            resourceFlow<Int> { throw InputDelayException() }.toList().map { it.status }
        )
        // An exception with no message still ends the flow in an error resource; last() picks it
        // after the leading loading.
        assertEquals(Resource.error<Int>(""), resourceFlow<Int> { throw IllegalStateException() }.toList().last())
    }

    @Test
    fun editActionBindingShowsNextOnlyForAModeAndSwapsTheThumbnail() {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_edit_action, null)
        // Built directly over an inflated root with no DataBindingComponent; set values reach the
        // views only after executePendingBindings.
        val binding = ToggleImageBinding(null, root)
        binding.setMode(MutableStateFlow(0))
        binding.setEnabled(MutableStateFlow(true))
        binding.executePendingBindings()
        // Mode 0 hides the next button, and enabled true gives the active edit drawable, read
        // through Robolectric's shadow resource id.
        assertEquals(View.GONE, binding.nextButton.visibility)
        assertEquals(R.drawable.item_edit_active, shadowOf(binding.thumbnail.drawable).createdFromResId)

        // Mode 2 shows the next button, and a null enabled flow is treated like not enabled,
        // giving the inactive drawable.
        binding.setMode(MutableStateFlow(2))
        binding.setEnabled(null)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.nextButton.visibility)
        assertEquals(R.drawable.item_edit_inactive, shadowOf(binding.thumbnail.drawable).createdFromResId)
    }

    @Test
    fun tabViewSelectsByPositionAndFallsBackToAll() {
        val tabs = AnimatedTabView(context, null)
        // Position 2 selects LIKE, which shows tvTab3 and hides tvTab1.
        tabs.setCurretPosution(2)
        assertEquals(AnimatedTabView.Tab.LIKE, tabs.selectedTab)
        assertEquals(View.VISIBLE, tabs.findViewById<View>(R.id.tvTab3).visibility)
        assertEquals(View.GONE, tabs.findViewById<View>(R.id.tvTab1).visibility)
        assertEquals(NotificationType.Like, tabs.selectedTab.getNotificationType())

        // A position with no tab falls back to ALL and shows tvTab1, yet the getter still returns
        // the raw 9 that was set.
        tabs.setCurretPosution(9)
        assertEquals(AnimatedTabView.Tab.ALL, tabs.selectedTab)
        assertEquals(9, tabs.getCurretPosution())
        assertTrue(tabs.findViewById<View>(R.id.tvTab1).visibility == View.VISIBLE)
    }

    @Test
    fun videoListContainerKeepsItsBackButtonAndInputClearOfTheSystemBars() {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.fragment_video_list_container, FrameLayout(context), false)
        val binding = LoadingFormBindingImpl(null, root)
        binding.executePendingBindings()
        // The system bars get a top inset of 24 and a bottom inset of 48, with left and right at
        // zero.
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()
        ViewCompat.dispatchApplyWindowInsets(root, insets)

        // The bottom inset becomes the root's bottom margin, and the top inset becomes the back
        // button's top margin instead of the root's. The root's top padding stays 0, so the top
        // inset is applied only once.
        val rootParams = root.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(48, rootParams.bottomMargin)
        assertEquals(0, rootParams.topMargin)
        assertEquals(24, (binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        assertEquals(0, root.paddingTop)
    }
}
