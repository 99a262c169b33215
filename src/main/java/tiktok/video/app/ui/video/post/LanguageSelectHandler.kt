/*
 * Makes the chosen language the only checked one, then copies its name and code into the view
 * model and the upload input before publishing the list.
 */
package tiktok.video.app.ui.video.post

import tiktok.video.app.ui.feed.model.Language

class LanguageSelectHandler(val fragment: PostVideoFragment) : (Language) -> Unit {
  override fun invoke(language: Language) {
    fragment.viewModel.apply {
      val temp = _languageState.value.toMutableList()
      val checkIndex = temp.indexOfFirst { it.isChecked }
      if (checkIndex != -1) temp[checkIndex] =
        temp[checkIndex].copy(isChecked = false)
      val index = temp.indexOf(language)
      // If the chosen language is not found by equality, the earlier check is still cleared, so
      // none is checked and both name and code become null.
      if (index != -1) temp[index] = language.copy(isChecked = true)
      val selected = temp.find { it.isChecked }
      languageName = selected?.name
      notifyChange(36)
      videoInput.languageCode = selected?.code
      _languageState.value = temp
    }
  }
}
