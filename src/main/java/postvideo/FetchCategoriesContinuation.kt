/*
 * Suspending callable that fetches categories from the view model's repository and returns an
 * untyped result.
 */
package postvideo

import tiktok.video.app.ui.video.post.PostVideoViewModel

public final class FetchCategoriesContinuation(private val viewModel: PostVideoViewModel) {
  public suspend operator fun invoke(): Any? {
    return viewModel.videoRepository.getCategories()
  }
}
