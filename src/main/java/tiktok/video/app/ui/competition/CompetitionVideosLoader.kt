/*
 * Reloads the current tab for a newly selected competition; an id of 0 or below loads nothing.
 */
package tiktok.video.app.ui.competition

import tiktok.video.app.ui.competition.model.Competition

/**
 * Runs when another competition is selected: the shown tab loads that competition's videos unless
 * it already holds some (a queued load replayed by the new id has filled it).
 */
internal fun loadCompetitionVideos(viewModel: CompetitionViewModel, competition: Competition) {
    if (competition.id > 0) viewModel.selectTab(viewModel.currentTab)
}
