package app.foreman.ui

import app.work.repository.PauseRepository
import app.work.repository.SettingsStore
import app.work.repository.ShiftData

// The names the first-commit steps of the foreman's shift (this package) read the screen state and
// the repositories by.

/** The foreman screen's state while a shift runs (the same state class). */
typealias ForemanShiftState = state.ForemanUiState

/** The foreman screen's state. */
typealias ForemanUiState = state.ForemanUiState

/** The shift's id. */
val ShiftData.shiftId: String get() = id

/** Opens the foreman's own shift (no site object). */
suspend fun SettingsStore.startForemanShift(): Result<ShiftData> = startShift(null)

/** Whether the user is on a pause now, and which. */
suspend fun PauseRepository.getPauseStatus() = getCurrentPause()

/** Refreshes the pause kind of the foreman's shift (see refreshBreakStatus). */
internal suspend fun BreakStatusContinuation(viewModel: com.talvitor.work.presentation.screens.foreman.ForemanViewModel) =
    viewModel.refreshBreakStatus()

// The team repository's loads by the names the first-commit tasks call them (see foremanLoadData).
/** The team (ForemanRefreshTask). */
suspend fun app.work.repository.TeamRepository.refresh() = getTeam()

/** The team's photos (ForemanSyncTask). */
suspend fun app.work.repository.TeamRepository.sync() = getPhotos()

/** The team's tools (ForemanReloadTask). */
suspend fun app.work.repository.TeamRepository.reload() = getTools()

/** The team (LoadCrewCoroutine). */
suspend fun app.work.repository.TeamRepository.fetchTeam() = getTeam()

/** The foreman's own tasks (ForemanLoadTask); [cursor] null is the first page. */
suspend fun app.work.repository.TaskSyncService.load(cursor: String?) = getMyTasks()

/** The team's tasks (ForemanFetchTask); [cursor] null is the first page. */
suspend fun app.work.repository.TaskSyncService.fetch(cursor: String?) = getTasks()

/** The object's tree (LoadObjectTreeContinuation); [force] asks past any cached copy: none is kept. */
suspend fun app.work.repository.CabinetRepository.loadObjectTree(objectId: String, force: Boolean) = getObjectTree(objectId)

/** The codes of the foreman's invites, in list order (loadCabinets keeps them as the filter's items). */
suspend fun app.work.repository.InviteRepository2.loadInvites(): Result<List<String>> =
    listInvites().map { list -> list.map { it.code } }

// The loads of foremanLoadData (ForemanDataLoadLambda.kt): it starts each task in its own async and reads its
// result through fold, which runs the task.
/** The team (LoadCrewCoroutine): the team repository's fetchTeam. */
fun LoadCrewCoroutine(viewModel: com.talvitor.work.presentation.screens.foreman.ForemanViewModel) = TeamTask { viewModel.teamRepository.fetchTeam() }

/** The invite codes (FetchTeamCoroutine), as loadCabinets keeps them in the filter's items. */
fun FetchTeamCoroutine(viewModel: com.talvitor.work.presentation.screens.foreman.ForemanViewModel) =
    TeamTask { (viewModel.inviteRepository as app.work.repository.InviteRepository2).loadInvites() }

/** A load whose result fold gives. */
class TeamTask<T>(private val load: suspend () -> Result<T>) {
    suspend fun <R> fold(onSuccess: (T) -> R, onFailure: (Throwable) -> R): R = load().fold(onSuccess, onFailure)
}

suspend fun <R> ForemanRefreshTask.fold(onSuccess: (List<com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto>) -> R, onFailure: (Throwable) -> R): R = run().fold(onSuccess, onFailure)

suspend fun <R> ForemanSyncTask.fold(onSuccess: (List<com.talvitor.work.data.remote.dto.team.ForemanPhotoDto>) -> R, onFailure: (Throwable) -> R): R = run().fold(onSuccess, onFailure)

suspend fun <R> ForemanReloadTask.fold(onSuccess: (List<com.talvitor.work.data.remote.dto.team.ForemanToolDto>) -> R, onFailure: (Throwable) -> R): R = run().fold(onSuccess, onFailure)

suspend fun <R> ForemanLoadTask.fold(onSuccess: (List<com.talvitor.work.data.models.Task>) -> R, onFailure: (Throwable) -> R): R = run().fold(onSuccess, onFailure)

suspend fun <R> ForemanFetchTask.fold(onSuccess: (List<com.talvitor.work.data.models.Task>) -> R, onFailure: (Throwable) -> R): R = run().fold(onSuccess, onFailure)
