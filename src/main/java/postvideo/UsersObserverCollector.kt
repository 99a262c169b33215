/*
 * Feeds user lists from a flow into the fragment's user adapter and re-evaluates the options
 * layout's visibility on each emission; this matches the hashtag collector.
 */
package postvideo

import android.view.View
import extensions.orFalse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.video.post.PostVideoFragment

/**
 * Collector class for Flow.
 */
public class UsersObserverCollector(
  private val flow: Flow<List<User>>,
  private val fragment: PostVideoFragment,
) : FlowCollector<List<User>> {
  public suspend fun observe() {
    flow.collectLatest { value -> emit(value) }
  }

  public override suspend fun emit(value: List<User>) {
    // A null binding skips the layout update, but the adapter still receives the list.
    val binding = fragment.binding
    binding?.optionsLayout?.apply {
            // The layout is visible only when the description is non-blank, the user list is empty
            // and the status is not LOADING; for example, one matched user hides it.
            visibility = if (!binding?.descriptionInput?.text?.isNotBlank().orFalse() || value
                    .isNotEmpty() || (fragment.viewModel.status == Status.LOADING)) View.GONE else View.VISIBLE
        }
    fragment.userAdapter.submitList(value, null)
  }
}
