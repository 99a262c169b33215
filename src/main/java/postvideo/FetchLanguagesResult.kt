/*
 * Applies a successful languages fetch to the view model by checking each language whose code
 * matches the video input; any other status changes nothing.
 */
package postvideo

import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.feed.model.Language
import tiktok.video.app.ui.video.post.PostVideoViewModel

public fun PostVideoViewModel.fetchLanguagesResult(resource: Resource<PagedResponse<Language>>): Unit {
  if (resource.status == Status.SUCCESS) {
    val data: PagedResponse<Language> = resource.data ?: return
    val list: List<Language> = data.items
    // For example, codes [fr, en] with languageCode en give checked [false, true] and languageName
    // becomes the en entry's name; with no match it becomes null.
    val list2: List<Language> = list.map {  it ->
      it.copy(isChecked = videoInput.languageCode == it.code)
    }
    languageState.value = list2
    languageName = languageState.value.find {  it ->
      it.isChecked
    }?.name
    notifyPropertyChanged(36)
  }
}
