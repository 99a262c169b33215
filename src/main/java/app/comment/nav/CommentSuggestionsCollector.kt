/*
 * Collects a flow of suggestion lists and pushes each list into the fragment's suggestions adapter
 * through SuggestionsSubmitter. collectLatest cancels an unfinished submit when a newer list
 * arrives.
 */
package app.comment.nav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.comment.CommentsFragment

class CommentSuggestionsCollector(
    private val flow: Flow<List<Any>>,
    private val fragment: CommentsFragment
) {

    suspend fun collectSuggestions() {
        flow.collectLatest(SuggestionsSubmitter(fragment)::submit)
    }
}
