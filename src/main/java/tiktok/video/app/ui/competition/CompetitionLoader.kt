/*
 * Loads one competition through the view model's repository and publishes it as the selected
 * competition; a separate call then lets the binding refresh.
 */
package tiktok.video.app.ui.competition

import tiktok.video.app.ui.competition.model.Competition

/**
 * Fetches the competition's details; a competition found becomes the selected one, which starts
 * the load of its videos.
 */
internal suspend fun loadCompetition(viewModel: CompetitionViewModel, competitionId: Int): Competition? =
    viewModel.competitionRepo.fetchCompetitionDetails(competitionId)?.also {
        // Only a non-null result is published; a null fetch leaves the previous selection and
        // returns null.
        viewModel.selectedCompetition.value = it
    }

/**
 * The binding reads the participate flag without observing the competition, so every property is
 * announced as changed once the request has moved on.
 */
internal fun onCompetitionLoaded(viewModel: CompetitionViewModel) = viewModel.notifyChange(0)
