/*
 * Flips a clicked language's check by swapping a toggled copy into the view model's list, found by
 * equality.
 */
package tiktok.video.app.ui.feed

import tiktok.video.app.ui.feed.model.Language

class LanguageCheckListener(val fragment: FeedLanguagesFragment) : (Language) -> Unit {
    override fun invoke(language: Language) {
        with(fragment.viewModel) {
            val old = mutableLanguages.value.toMutableList()
            val index = old.indexOf(language)
            // With no match, the republished list equals the current one, so the state flow emits
            // nothing.
            if (index != -1) {
                old[index] = language.copy(isChecked = !language.isChecked)
            }
            mutableLanguages.value = old
        }
    }
}
