/*
 * On click, saves the checked languages through the view model's repository. The save runs as a
 * resource flow in the view model scope, so it is not tied to the view. Each status update is
 * mirrored into the loading state.
 */
package app.feed.di

import android.view.View
import androidx.lifecycle.viewModelScope
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.feed.FeedLanguagesFragment

class SaveCheckedLanguagesClick(
    private val fragment: FeedLanguagesFragment
)  : (View)->Unit {
    override fun invoke(it: View) {
        with(fragment.viewModel) {
            // Codes of checked languages only, in list order. For example, checked en and fr give
            // "en,fr".
            val languages = mutableLanguages.value.mapNotNull { language ->
                if (language.isChecked) language.code else null
            }.joinToString(",")
            resourceFlow { userRepo.saveLanguages(languages) }
                .onEach {
                    setLoadingStatus(it.status)
                    // Only finished results reach languageUpdates; intermediate statuses just
                    // change the loading state.
                    if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                        languageUpdates.emit(it.data)
                    }
                }.launchIn(viewModelScope)
        }
    }

}
