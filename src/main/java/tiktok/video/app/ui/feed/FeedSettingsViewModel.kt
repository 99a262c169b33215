/*
 * Keeps the feed settings state: category and language lists as state flows, update signals as
 * shared flows, and the chosen id strings. Each fetch runs through resourceFlow, and its results
 * go, together with this view model, to helper functions, with collection living in
 * viewModelScope. Check changes rebuild the list and replace matching items with copies, so
 * collectors see a new value.
 */
package tiktok.video.app.ui.feed

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.feed.di.SaveCategoriesAction
import app.feed.di.SaveCategoriesResultHandler
import app.feed.di.fetchCategoriesResult
import app.feed.di.fetchCategoriesSuspend
import app.feed.di.fetchLanguagesResult
import app.feed.di.fetchLanguagesSuspend
import app.feed.di.loadMoreLanguagesSuspend
import app.flow.resourceFlow
import tiktok.video.app.data.core.Resource
import app.ui.feed.BaseStatusViewModel
import app.user.data.UserApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import tiktok.video.app.ui.feed.model.Category
import tiktok.video.app.ui.feed.model.Language

@HiltViewModel
class FeedSettingsViewModel @Inject constructor(
    val userRepo: UserApi,
    application: Application,
) : BaseStatusViewModel(application) {


    // The sheet's auto scroll and video quality; its switch writes them and then tells the feed.
    @JvmField val settings = FeedSettings(userRepo)
    /**
     * Same object as settings, not a second instance.
     */
    @JvmField val preferences = settings
    /**
     * The base class's context under a second name.
     */
    @JvmField val broadcaster: Application = context

    val mutableCategories = MutableStateFlow<List<Category>>(listOf())
    /**
     * WhileSubscribed keeps the upstream alive for 5 seconds after the last collector leaves, and
     * the Long.MAX_VALUE replay expiry means the cached list is never reset.
     */
    val categories = mutableCategories.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
        listOf()
    )
    /**
     * Has no replay or buffer, so emit waits for current collectors and the value is dropped when
     * none are subscribed. shareIn adds no replay either, so late collectors miss earlier signals.
     */
    val categoryUpdates = MutableSharedFlow<Boolean?>()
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

    val languageUpdates = MutableSharedFlow<Boolean?>()
    val languageUpdatesState = languageUpdates.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE)
    )

    var selectedCategoryIds: String? = null

    var selectedLanguageIds: String? = null

    /**
     * Each call starts a new collection, so two calls fetch twice and both sets of results are
     * handled.
     */
    fun fetchCategories() {
        resourceFlow { fetchCategoriesSuspend(this) }
            .onEach { fetchCategoriesResult(this, it) }
            .launchIn(viewModelScope)
    }

    fun fetchLanguages() {
        resourceFlow { fetchLanguagesSuspend(this) }
            .onEach { fetchLanguagesResult(this, it) }
            .launchIn(viewModelScope)
    }

    suspend fun loadMoreSuspend() = loadMoreLanguagesSuspend(this)

    /**
     * Builds the action with this view model and invokes it at once.
     */
    suspend fun saveCategoriesAction(categories: String) = SaveCategoriesAction(this, categories)()

    suspend fun saveCategoriesResultHandler(resource: Resource<Boolean>) =
        SaveCategoriesResultHandler(this)(resource)

    // A check is kept on the listed item, which the save click reads back.
    fun addCheckedCategory(category: Category) = setCategoryChecked(category, true)

    fun discardCheckedCategory(category: Category) = setCategoryChecked(category, false)

    /**
     * Matches by id rather than equality, so an item with a stale check still updates. For
     * example, [1:false, 2:true] with id 1 and true gives [1:true, 2:true]. An unknown id yields
     * an equal list, which the state flow does not emit.
     */
    private fun setCategoryChecked(category: Category, checked: Boolean) {
        mutableCategories.value = mutableCategories.value.map {
            if (it.id == category.id) it.copy(isChecked = checked) else it
        }
    }

    fun addCheckedLanguage(language: Language) = setLanguageChecked(language, true)

    fun discardCheckedLanguage(language: Language) = setLanguageChecked(language, false)

    /**
     * Follows the same rule as categories, but matches by code.
     */
    private fun setLanguageChecked(language: Language, checked: Boolean) {
        mutableLanguages.value = mutableLanguages.value.map {
            if (it.code == language.code) it.copy(isChecked = checked) else it
        }
    }

}
