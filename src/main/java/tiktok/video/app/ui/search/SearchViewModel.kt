/*
 * Holds user, hashtag and sound search results for a search screen, each kept in its own
 * MutableStateFlow and exposed as a debounced, shared StateFlow. The three load methods share one
 * pattern. They decide whether the cached list is still good enough for the current query. If it
 * is not, or a reload is forced, they cancel that category's running request and launch a new one
 * in viewModelScope. Each new request reads the shared query, calls either a search or a trending
 * repository method, stores the next-page URL and pushes the resulting Resource into the
 * category's mutable flow. Search history comes straight from the repository.
 */
package tiktok.video.app.ui.search

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventSender
import app.flow.resourceFlow
import app.ui.feed.BaseStatusViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import search.SearchRepository
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.hashtag.model.HashTag
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.share.model.SearchType
import tiktok.video.app.ui.sound.model.Sound

class SearchViewModel(
    val searchRepo: SearchRepository,
    val analyticsRepo: AnalyticsEventSender,
    app: Application
) : BaseStatusViewModel(app) {

    /**
     * Set from each users response's nextPageUrl, so it always reflects the latest completed
     * request.
     */
    var usersNextPage: String? = null
    /**
     * Holds the running users request so the next load can cancel it before starting another.
     */
    var usersJob: Job? = null

    var hashtagsNextPage: String? = null
    var hashtagsJob: Job? = null

    var soundsNextPage: String? = null
    var soundsJob: Job? = null

    var pendingJob: Job? = null

    var searchType: SearchType = SearchType.USER
    var query: String? = null

    /**
     * Built on first access; the upstream stays collected for five seconds after the last
     * subscriber leaves, and the last value is kept for reuse.
     */
    val searchHistory by lazy {
        searchRepo.observeSearchHistory()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
                initialValue = emptyList()
            )
    }

    val mutableUsers = MutableStateFlow<Resource<List<User>>>(Resource.loading())
    /**
     * With the one-second debounce, values pushed less than a second apart reach collectors only
     * as the last one, so a forced clear followed quickly by results shows only the results.
     */
    val users = mutableUsers
        .debounce(1000)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
            initialValue = Resource.loading()
        )

    val mutableHashtags = MutableStateFlow<Resource<List<HashTag>>>(Resource.loading())
    val hashtags = mutableHashtags
        .debounce(1000)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
            initialValue = Resource.loading()
        )

    val mutableSounds = MutableStateFlow<Resource<List<Sound>>>(Resource.loading())
    val sounds = mutableSounds
        .debounce(1000)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
            initialValue = Resource.loading()
        )

    fun loadHashtags(forced: Boolean) {
        val currentData = mutableHashtags.value.data.orEmpty()
        var shouldReset = currentData.isEmpty()
        val query = query
        // Matching uses a case-sensitive contains. Example: with 10 cached tags and 7 containing
        // the query, 7*100/10 = 70 < 80, so the list reloads; with 8 matching, 80 keeps it.
        if (!shouldReset && query != null && query.isNotBlank()) {
            // reset if query filter removes more than 20% of results
            val before = currentData.size
            val after = currentData.count { hashtag ->
                hashtag.tag.contains(query)
            }

            // before is at least 1 here because an empty list already set shouldReset. Integer
            // division rounds down, so 2 of 3 gives 66 and forces a reset.
            shouldReset = after * 100 / before < 80
        }
        if (!shouldReset && !forced) {
            return
        }

        // Only a forced load blanks the list first; a reset triggered by the filter keeps showing
        // old items until new ones arrive.
        if (forced) {
            mutableHashtags.value = Resource.success(emptyList())
        }

        // Cancelling first stops an older, slower request from overwriting newer results.
        hashtagsJob?.cancel()
        hashtagsJob = resourceFlow {
            // the query is read again when the request runs
            val results = if (!this@SearchViewModel.query.isNullOrBlank()) {
                searchRepo.searchHashtags(this@SearchViewModel.query!!)
            } else {
                searchRepo.trendingHashtags()
            }
            hashtagsNextPage = results.nextPageUrl
            results.items
        }.onEach {
            mutableHashtags.value = it
        }.launchIn(viewModelScope)
    }

    fun loadSounds(forced: Boolean) {
        val currentData = mutableSounds.value.data.orEmpty()
        var shouldReset = currentData.isEmpty()
        val query = query
        if (!shouldReset && query != null && query.isNotBlank()) {
            // reset if query filter removes more than 20% of results
            val before = currentData.size
            val after = currentData.count { sound ->
                sound.name?.contains(query) == true
            }

            shouldReset = after * 100 / before < 80
        }
        if (!shouldReset && !forced) {
            return
        }

        if (forced) {
            mutableSounds.value = Resource.success(emptyList())
        }

        soundsJob?.cancel()
        soundsJob = resourceFlow {
            // the query is read again when the request runs
            val results = if (!this@SearchViewModel.query.isNullOrBlank()) {
                searchRepo.searchSounds(this@SearchViewModel.query!!)
            } else {
                searchRepo.trendingSounds()
            }
            soundsNextPage = results.nextPageUrl
            results.items
        }.onEach {
            mutableSounds.value = it
        }.launchIn(viewModelScope)
    }

    fun loadUsers(forced: Boolean) {
        val currentData = mutableUsers.value.data.orEmpty()
        var shouldReset = currentData.isEmpty()
        // This local copy is used only for the filter check; the request below reads the property
        // again.
        val query = query
        if (!shouldReset && query != null && query.isNotBlank()) {
            // reset if query filter removes more than 20% of results
            val before = currentData.size
            val after = currentData
                .count { user ->
                    user.username.contains(query)
                }

            shouldReset = after * 100 / before < 80
        }
        if (!shouldReset && !forced) {
            return
        }

        if (forced) {
            mutableUsers.value = Resource.success(emptyList())
        }

        usersJob?.cancel()
        usersJob = resourceFlow {
            // the query is read again when the request runs
            val results = if (!this@SearchViewModel.query.isNullOrBlank()) {
                // The query is non-null and not blank here, because the check just above has
                // already passed.
                searchRepo.searchUsers(this@SearchViewModel.query!!)
            } else {
                searchRepo.trendingUsers()
            }
            // Written before the items are returned, so the page URL is updated before this result
            // is emitted.
            usersNextPage = results.nextPageUrl
            results.items
        }.onEach {
            mutableUsers.value = it
        }.launchIn(viewModelScope)
    }
}
