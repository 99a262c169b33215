/*
 * Flips a clicked category's check by swapping a toggled copy into the view model's list, found by
 * equality.
 */
package tiktok.video.app.ui.feed

import tiktok.video.app.ui.feed.model.Category

class CategoryCheckListener(val fragment: FeedCategoriesFragment) : (Category) -> Unit {
    override fun invoke(category: Category) {
        with(fragment.viewModel) {
            val old = mutableCategories.value.toMutableList()
            val index = old.indexOf(category)
            // With no match, the republished list equals the current one, so the state flow emits
            // nothing.
            if (index != -1) {
                old[index] = category.copy(isChecked = !category.isChecked)
            }
            mutableCategories.value = old
        }
    }
}
