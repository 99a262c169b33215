/*
 * Toggles one category's checked flag in the view model's list, then writes the checked ids into
 * the upload input, refreshes the label and publishes the new list last.
 */
package tiktok.video.app.ui.video.post

import tiktok.video.app.ui.feed.model.Category

class CategoryToggleHandler(val fragment: PostVideoFragment) : (Category) -> Unit {
  override fun invoke(category: Category) {
    fragment.viewModel.apply {
      val temp = _categoryState.value.toMutableList()
      val index = temp.indexOf(category)
      if (index != -1) temp[index] = category.copy(isChecked = !category.isChecked)
      val selectedList = temp.filter { it.isChecked }
      // When every category ends up unchecked, the input keeps its previous ids and only the label
      // is cleared.
      if (selectedList.isNotEmpty()) {
        videoInput.selectedCategories.clear()
        videoInput.selectedCategories.addAll(selectedList.map { it.id.toString() })
      }
      updateCategoryLabel(selectedList)
      _categoryState.value = temp
    }
  }
}
