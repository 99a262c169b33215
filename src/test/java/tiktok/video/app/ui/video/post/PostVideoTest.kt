package tiktok.video.app.ui.video.post

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.mapper.VideoService
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import postvideo.fetchCategoriesResult
import search.SearchRepository
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.feed.model.Category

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

    assertEquals(listOf(false, true, true), viewModel.categoryState.value.map { it.isChecked })
    assertEquals("Art + 1", viewModel.categoryLabel)
  }
}
