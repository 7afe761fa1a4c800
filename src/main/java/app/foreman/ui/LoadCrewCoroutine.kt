package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

/** Runs the team repository's fetch and returns its result. */
suspend fun ForemanViewModel.loadCrew() = teamRepository.fetchTeam()
