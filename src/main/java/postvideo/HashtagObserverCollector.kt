/*
 * Feeds hashtag lists from a flow into the fragment's hashtag adapter and re-evaluates the options
 * layout's visibility on each emission.
 */
package postvideo

import android.view.View
import extensions.orFalse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.video.post.PostVideoFragment

/**
 * Collector class for Flow.
 */
public class HashtagObserverCollector(
  private val flow: Flow<List<Any>>,
  private val fragment: PostVideoFragment,
) : FlowCollector<List<Any>> {
  public suspend fun observe() {
    flow.collectLatest { value -> emit(value) }
  }

  public override suspend fun emit(value: List<Any>) {
    // A null binding skips the layout update, but the adapter still receives the list.
    val binding = fragment.binding
    binding?.optionsLayout?.apply {
            // The layout is visible only when the description is non-blank, the list is empty and
            // the status is not LOADING; any other case hides it.
            visibility = if (!binding?.descriptionInput?.text?.isNotBlank().orFalse() || value
                    .isNotEmpty() || (fragment.viewModel.status == Status.LOADING)) View.GONE else View.VISIBLE
        }
    fragment.hashTagAdapter.submitList(value, null)
  }
}
