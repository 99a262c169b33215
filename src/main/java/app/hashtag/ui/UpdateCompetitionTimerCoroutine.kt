/*
 * Waits one second, then refreshes the competition timer text and notifies bindings of the change.
 */
package app.hashtag.ui

import kotlinx.coroutines.delay
import tiktok.video.app.ui.competition.model.Competition
import tiktok.video.app.ui.hashtag.HashtagViewModel

class UpdateCompetitionTimerCoroutine(
    val viewModel: HashtagViewModel,
    val competition: Competition
) {
    suspend operator fun invoke() {
        delay(1000)
        viewModel.currentTag = competition.getTimerText(viewModel.getApplication())
        // data binding field id
        viewModel.notifyChange(12)
        // Asks the view model to refresh the competition only while it has no stop time.
        if (competition.stopAt == null) {
            viewModel.refreshCompetition()
        }
    }
}
