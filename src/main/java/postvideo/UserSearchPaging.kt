package postvideo

import search.SearchRepository
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.profile.model.User

/**
 * A page of user results. The first page is searched by the typed query and each later page by the
 * next-page URL of the one before, the same way the hashtag results are paged.
 */
internal suspend fun SearchRepository.fetchUsersPage(query: String): PagedResponse<User> = searchUsers(query)
