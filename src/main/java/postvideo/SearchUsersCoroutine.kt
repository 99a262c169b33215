/*
 * Fetches one page of user search results for a query through the view model's search repository.
 * It stores that page's next-page URL in the view model's coverImagePath and returns its items.
 */
package postvideo

import tiktok.video.app.ui.video.post.PostVideoViewModel

internal class SearchUsersCoroutine(
    private val viewModel: PostVideoViewModel,
    private val query: String
) {
    suspend fun run(): Any? {

        val response = viewModel.searchRepository.searchUsers(query)

        // Remember where the next page of results starts
        viewModel.coverImagePath = response.nextPageUrl
        return response.items
    }
}
