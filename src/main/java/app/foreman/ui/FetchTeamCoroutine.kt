package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

/** Runs the invite repository's fetch and returns its result. */
suspend fun ForemanViewModel.fetchTeam() = inviteRepository.fetchInvites()
