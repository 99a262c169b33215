/*
 * Checks two things about PostVideoViewModel. Fetched categories are checked against the ids
 * already in the video input, and the label names the first checked one. Text and choices entered
 * through the post screen's binding reach the model's input and flags. The repositories are
 * reflection proxies, so no network or database is involved. The second test inflates the real
 * layout and drives its views directly, calling executePendingBindings to push model changes back
 * into the views.
 */
package tiktok.video.app.ui.video.post

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.databinding.PostVideoBinding2
import app.mapper.VideoService
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import postvideo.fetchCategoriesResult
import search.SearchRepository
import tiktok.video.app.R
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.feed.model.Category

/**
 * Robolectric supplies the Android framework and resources. A plain Application replaces the app's
 * own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostVideoTest {

  // Repositories that answer every call with an empty list; the rule under test reads none of them.
  private fun <T> empty(type: Class<T>): T = type.cast(
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
      if (method.returnType == Any::class.java) emptyList<Any>() else null
    }
  )

  @Test
  fun fetchedCategoriesAreCheckedFromTheVideoInputAndNamedInTheLabel() {
    val viewModel = PostVideoViewModel(
      empty(VideoService::class.java),
      empty(SearchRepository::class.java),
      ApplicationProvider.getApplicationContext()
    )
    // Category ids are matched as strings, so "2" and "3" select Art and Sport.
    viewModel.videoInput.selectedCategories.addAll(listOf("2", "3"))

    viewModel.fetchCategoriesResult(
      Resource.success(
        PagedResponse(
          items = listOf(
            Category(1, "Music", null, false),
            Category(2, "Art", null, false),
            Category(3, "Sport", null, false)
          )
        )
      )
    )

    // Only the categories whose ids are in the input come back checked, in the fetched order.
    assertEquals(listOf(false, true, true), viewModel.categoryState.value.map { it.isChecked })
    // The label is the first checked name, followed by how many more are checked: Art, plus Sport,
    // gives "Art + 1".
    assertEquals("Art + 1", viewModel.categoryLabel)
  }

  // The post screen's binding (the fragment itself needs the app's data-binding mapper, not yet in
  // the build): what is typed and chosen reaches the input and flags the upload form is built from.
  @Test
  fun typedDescriptionAndChosenVisibilityReachWhatTheUploadSends() {
    val context: Application = ApplicationProvider.getApplicationContext()
    val categories = listOf(Category(1, "Music", null, false))
    // getCategory answers with the one fixed category, so the fetch done while the model is built
    // can be checked.
    val videos = Proxy.newProxyInstance(VideoService::class.java.classLoader, arrayOf(VideoService::class.java)) { _, method, _ ->
      if (method.name == "getCategory") categories else if (method.returnType == Any::class.java) emptyList<Any>() else null
    } as VideoService
    val viewModel = PostVideoViewModel(videos, empty(SearchRepository::class.java), context)
    // The categories are fetched as the screen's view model is made.
    assertEquals(categories, viewModel.categoryState.value)
    // The theme wrapper lets the layout's theme attributes resolve during inflation.
    val root = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
      .inflate(R.layout.fragment_post_video, null)
    // executePendingBindings pushes the model's state into the views at once rather than on the
    // next frame.
    val binding = PostVideoBinding2(null, root).apply {
      setViewModel(viewModel)
      executePendingBindings()
    }
    // Everyone is the choice while nothing is picked.
    assertTrue(binding.privateRadio.isChecked)

    // These assertions show what the two-way bindings carry into the model, with no further
    // executePendingBindings call.
    binding.etDescription.setText("first video #fun")
    binding.publicRadio.performClick()

    assertEquals("first video #fun", viewModel.videoInput.description)
    assertTrue(viewModel.isPublic)
    assertTrue(viewModel.videoInput.isPrivate)

    // Opening the categories section shows its list.
    assertEquals(View.GONE, binding.tagsList.visibility)
    // The model's flag is changed directly. The property change notice and the rebind that follow
    // are what make the bound visibility update.
    viewModel.isPosting = true
    viewModel.notifyPropertyChanged(7)
    binding.executePendingBindings()
    assertEquals(View.VISIBLE, binding.tagsList.visibility)
  }
}
