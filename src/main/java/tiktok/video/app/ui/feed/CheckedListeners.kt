/*
 * Listener interfaces that are also functions, so an implementation can be passed where a
 * (Category) -> Unit or (Language) -> Unit is expected. Implementers write only the checked
 * callback.
 */
package tiktok.video.app.ui.feed

import tiktok.video.app.ui.feed.model.Category
import tiktok.video.app.ui.feed.model.Language

/**
 * A category row's tap, as the feed categories screen handles it: the row's new checked state is
 * the opposite of its current one.
 */
interface OnCategoryCheckedListener : (Category) -> Unit {
    fun onCategoryChecked(category: Category, isChecked: Boolean)

    /**
     * A checked row gives onCategoryChecked(category, false) and an unchecked one gives true; the
     * row's own flag is not changed here.
     */
    override fun invoke(category: Category) = onCategoryChecked(category, !category.isChecked)
}

/**
 * A language row's tap, as the feed languages screen handles it.
 */
interface OnLanguageCheckedListener : (Language) -> Unit {
    fun onLanguageChecked(language: Language, isChecked: Boolean)

    override fun invoke(language: Language) = onLanguageChecked(language, !language.isChecked)
}
