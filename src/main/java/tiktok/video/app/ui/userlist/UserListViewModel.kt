package tiktok.video.app.ui.userlist

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import app.user.data.UserApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.profile.model.ListType
import tiktok.video.app.ui.profile.model.User

/**
 * Followers, followings or a popular / trending list of users, one page at a time; the binding
 * shows the loader, the error view (retry) or the list from the loading status.
 */
class UserListViewModel(val userApi: UserApi, application: Application) : BaseStatusViewModel(application) {

    private val mutableUsers = MutableStateFlow<List<User>>(emptyList())
    val users: StateFlow<List<User>> = mutableUsers

    var listType: ListType = ListType.FOLLOWER
        private set
    var userId: Int = -1
        private set
    private var nextPageUrl: String? = null
    private var loadJob: Job? = null
    private var moreJob: Job? = null

    /** Loads the first page for these arguments; the same arguments again keep what is loaded. */
    fun setArgs(listType: ListType, userId: Int) {
        if (this.listType == listType && this.userId == userId && loadJob != null) return
        this.listType = listType
        this.userId = userId
        loadData()
    }

    /** Followers and followings are a user's; the other types are lists of their own. */
    private suspend fun firstPage(): PagedResponse<User> =
        if (listType == ListType.FOLLOWER || listType == ListType.FOLLOWING)
            userApi.getUserListPage(userId, listType)
        else userApi.getUserList(listType)

    fun loadData() {
        loadJob?.cancel()
        moreJob?.cancel()
        setLoadingStatus(Status.LOADING)
        loadJob = viewModelScope.launch {
            try {
                val page = firstPage()
                nextPageUrl = page.nextPageUrl
                mutableUsers.value = page.items
                setLoadingStatus(Status.SUCCESS)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                Timber.e(ex)
                setLoadingStatus(Status.ERROR)
            }
        }
    }

    fun retry() = loadData()

    /** Appends the next page, if any, dropping users already listed; one request at a time. */
    fun loadMore() {
        val url = nextPageUrl
        if (url.isNullOrEmpty() || moreJob?.isActive == true || getLoadingStatus() != Status.SUCCESS) return
        moreJob = viewModelScope.launch {
            try {
                val page = userApi.searchUsers(url)
                nextPageUrl = page.nextPageUrl
                mutableUsers.value = (mutableUsers.value + page.items).distinctBy { it.id }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    /** The loading status of the first page, which the screen reads for its empty view. */
    val status: Status get() = loadingStatus

    /** Once the backend has agreed to a follow, the row shows the user as followed. */
    fun markFollowed(userId: Int) {
        mutableUsers.value = mutableUsers.value.map {
            if (it.id == userId) it.copy(following = true, followersCount = it.followersCount + 1) else it
        }
    }
}
