package com.talvitor.work.presentation.screens.foreman

import app.work.repository.ObjectsRepository
import app.work.repository.PauseRepository
import app.remote.dto.EndPauseRequest
import app.remote.dto.PauseResponse
import app.remote.dto.StartPauseRequest
import app.work.repository.apiResult
import app.work.repository.nowIso
import com.talvitor.work.data.models.Task
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto

// What the foreman's view model lists: the team, its tasks and the site objects come as the API
// sends them.
typealias ForemanMemberUi = ForemanTeamMemberDto
typealias ForemanTaskUi = Task
typealias ForemanObjectUi = SiteObjectDto
typealias ForemanShiftListUi = SiteObjectDto

/** A work item of the team: a member with his current job, as the team list sends it. */
typealias ForemanWorkItemUi = ForemanTeamMemberDto

/** An open invite to the team. */
data class ForemanInviteUi(val id: String, val phone: String? = null, val code: String? = null)

/** One entry of the team's history. */
data class ForemanHistoryEntryUi(val id: String, val text: String, val at: String? = null)

/** The site object the foreman's open shift is on (its name). */
typealias ForemanPendingAction = String

/** The team's tasks, loaded page by page. */
data class TasksUiState(
    val items: List<Task> = emptyList(),
    val isLoadingMore: Boolean = false,
    val endReached: Boolean = false,
    val error: String? = null,
    val cursor: String? = null,
)

/** A pause in the foreman's open shift (the server pauses the user's open shift). */
suspend fun PauseRepository.startPause(): Result<PauseResponse> = apiResult { api.startPause(StartPauseRequest(null, nowIso())) }

/** Ends the pause of the foreman's open shift. */
suspend fun PauseRepository.finishPause(): Result<PauseResponse> = apiResult { api.endPause(EndPauseRequest(nowIso())) }

/** A request about a site object: no API of the tree takes one yet, so it fails. */
suspend fun ObjectsRepository.submitRequest(objectId: String?, section: String, message: String): Result<Unit> =
    Result.failure(UnsupportedOperationException("object requests: no API"))
