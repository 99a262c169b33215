package tiktok.video.app.ui.feed

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import app.user.data.UserApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import tiktok.video.app.ui.feed.model.Category
import tiktok.video.app.ui.feed.model.Language

@HiltViewModel
class FeedSettingsViewModel @Inject constructor(
    private val userRepo: UserApi,
    application: Application,
) : BaseStatusViewModel(application) {


    val mutableCategories = MutableStateFlow<List<Category>>(listOf())
    /**
     * Keeps sharing for 5 seconds after the last subscriber leaves, so a quick configuration
     * change does not restart upstream; replay never expires.
     */
    val categories = mutableCategories.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
        listOf()
    )
    /**
     * No replay or buffer, so emit suspends until collectors take the value and events are not
     * kept for late subscribers.
     */
    val categoryUpdates = MutableSharedFlow<Boolean>()
    val categoryUpdatesState = categoryUpdates.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE)
    )

    val mutableLanguages = MutableStateFlow<List<Language>>(listOf())
    val languages = mutableLanguages.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
        listOf()
    )

    val languageUpdates = MutableSharedFlow<Boolean>()
    val languageUpdatesState = languageUpdates.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE)
    )

    /**
     * Null until a selection is stored; the format of the string is set where it is written.
     */
    var selectedCategoryIds: String? = null

    var selectedLanguageIds: String? = null

}
