package postvideo

import extensions.orFalse
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.feed.model.Category
import tiktok.video.app.ui.video.post.PostVideoViewModel

/**
 * Marks each fetched category checked when its id appears among the selected ids; non-success or
 * null data leaves state unchanged.
 */
public fun PostVideoViewModel.fetchCategoriesResult(resource: Resource<PagedResponse<Category>>): Unit {
  if (resource.status == Status.SUCCESS) {
    val data: PagedResponse<Category> = resource.data ?: return
    val selectedCategories: List<String> = videoInput.selectedCategories
    // Selected ids are strings, so each is parsed with toInt and a non-numeric id throws
    // NumberFormatException.
    val categories: List<Category> = data.items.map {  category ->
      // Update the 'isChecked' property if the category's id is in 'selectedCategories'
      val isChecked: Boolean = selectedCategories.any {  id ->
        // Compare the id with category's id
        id.toInt() == category.id
      }
      // Return a new instance of Category with the updated 'isChecked' property
      category.copy(isChecked = isChecked.orFalse())
    }
    categoryState.value = categories
    // The label is rebuilt only from categories that are checked after the merge.
    updateCategoryLabel(categoryState.value.filter { category ->
      category.isChecked
    })
  }
}
