/*
 * Converts server category records one to one, in order, into UI Category models, turning
 * isChecked into a Boolean through asBoolean.
 */
package app.user.remote

import extensions.asBoolean
import tiktok.video.app.data.user.remote.model.CategoryRS
import tiktok.video.app.ui.feed.model.Category

class CategoryMapper {
    fun toCategories(categoriesRS: List<CategoryRS>): List<Category> {
        return categoriesRS.map {
            Category(
                it.id,
                it.categoryName,
                it.imageUrl,
                it.isChecked.asBoolean()
            )
        }
    }
}
