/*
 * Pushes each language list from the flow into the post-video fragment's language adapter; observe
 * drives collection and emit performs the update.
 */
package postvideo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.feed.model.Language
import tiktok.video.app.ui.video.post.PostVideoFragment

/**
 * Collector class for Flow.
 */
public class LanguagesObserverCollector(
  private val flow: Flow<List<Language>>,
  private val fragment: PostVideoFragment,
) : FlowCollector<List<Language>> {
  public suspend fun observe() {
    // collectLatest cancels an unfinished emit when a newer list arrives, so only the most recent
    // list is applied.
    flow.collectLatest { value -> emit(value) }
  }

  public override suspend fun emit(value: List<Language>) {
    fragment.languageAdapter.apply {
            submitList(value)
        }
  }
}
