/*
 * Fetches the next hashtag page from the view model's stored page URL and advances that cursor for
 * the following call.
 */
package postvideo

import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.video.post.PostVideoViewModel

public final class PaginateHashtagContinuation(private val viewModel: PostVideoViewModel) {
  public suspend operator fun invoke(): Any? {
    // nextPage must be non-null here, or the !! throws.
    val query: String = viewModel.nextPage!!
    val response: PagedResponse<*> = viewModel.searchRepository.searchHashtags(query)
    viewModel.nextPage = response.nextPageUrl
    return response.items
  }
}
