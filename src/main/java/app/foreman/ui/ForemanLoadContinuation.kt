/*
 * Passes the team repository's result through unchanged; refreshTeam awaits it alongside the
 * status fetch.
 */
package app.foreman.ui

import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

internal suspend fun ForemanViewModel.loadTeamResult(): Result<List<ForemanTeamMemberDto>> {
    return teamRepository.getTeam()
}
