/*
 * Holds the foreman home screen's state as separate flows for the team, tasks, tools, photos, site
 * objects, shift and dialogs, each filled from its own repository. Construction starts the task
 * and team loads and makes sure a shift is open. refresh later repeats those loads and adds tools,
 * photos and objects, each as its own coroutine in viewModelScope, so they finish in any order.
 * The list loads write their flow only on success, so a failure keeps the last list shown. Several
 * mutable flows and repositories are internal, so the app.foreman.ui steps given this view model
 * can read and write them directly.
 */
package com.talvitor.work.presentation.screens.foreman

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.InviteRepository
import repository.MessengerRepository
import repository.ObjectsRepository
import repository.PauseRepository
import repository.ShiftRepository
import repository.TaskRepository
import repository.TeamRepository
import shifts.getCurrentShift
import shifts.openShift
import state.ForemanFilter
import state.ForemanUiState
import app.foreman.ui.removeMember
import com.talvitor.work.data.remote.dto.team.ForemanPhotoDto
import com.talvitor.work.data.remote.dto.team.ForemanToolDto
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ForemanViewModel @Inject constructor(
    internal val teamRepository: TeamRepository,
    internal val inviteRepository: InviteRepository,
    internal val taskRepository: TaskRepository,
    internal val shiftRepository: ShiftRepository,
    internal val pauseRepository: PauseRepository,
    internal val objectsRepository: ObjectsRepository,
    private val messengerRepository: MessengerRepository
) : ViewModel() {

    /**
     * Only read here, to cancel it in onCleared; nothing in this class assigns it.
     */
    internal var pollingJob: Job? = null

    /**
     * Starts with isLoading true, so the screen shows loading before refreshScreen's first result
     * arrives.
     */
    internal val screenState = MutableStateFlow(ForemanUiState(isLoading = true))
    val uiState: StateFlow<ForemanUiState> = screenState.asStateFlow()
    private val _pendingNotification = MutableStateFlow<String?>(null)
    internal val itemsState = MutableStateFlow<List<ForemanWorkItemUi>>(emptyList())
    /**
     * Returns the same MutableStateFlow as itemsState rather than a read-only view, so callers can
     * also write the list.
     */
    val items: MutableStateFlow<List<ForemanWorkItemUi>> get() = itemsState
    /**
     * Paging state for loadMore: items collects only the extra pages, and isLoadingMore blocks a
     * second page request while one is pending.
     */
    private val tasksPageState = MutableStateFlow(TasksUiState(emptyList(), false, false, null, null))
    /**
     * Replaced as a whole by a successful loadTasks and grown by each successful loadMore page.
     */
    private val tasksState = MutableStateFlow<List<ForemanTaskUi>>(emptyList())
    val tasks: StateFlow<List<ForemanTaskUi>> = tasksState.asStateFlow()
    /**
     * Written only when refreshScreen's getTeam succeeds; team returns this same flow, so members
     * and team are one list.
     */
    private val membersState = MutableStateFlow<List<ForemanMemberUi>>(emptyList())
    val members: StateFlow<List<ForemanMemberUi>> = membersState.asStateFlow()
    private val teamState = MutableStateFlow<List<ForemanMemberUi>>(emptyList())
    // The foreman's own tasks and the team's tasks, as foremanLoadData stores them.
    private val invitesState = MutableStateFlow<List<ForemanTaskUi>>(emptyList())
    val invites: MutableStateFlow<List<ForemanTaskUi>> get() = invitesState
    private val historyState = MutableStateFlow<List<ForemanTaskUi>>(emptyList())
    val history: MutableStateFlow<List<ForemanTaskUi>> get() = historyState
    private val objectsState = MutableStateFlow<List<ForemanObjectUi>>(emptyList())
    internal val filterState = MutableStateFlow(ForemanFilter())
    private val isRefreshingState = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = isRefreshingState.asStateFlow()
    private val selectedItemState = MutableStateFlow<ForemanWorkItemUi?>(null)
    val selectedItem: StateFlow<ForemanWorkItemUi?> = selectedItemState.asStateFlow()
    private val isMenuOpenState = MutableStateFlow(false)
    private val isDialogOpenState = MutableStateFlow(false)
    internal val selectedTaskState = MutableStateFlow<String?>(null)
    val selectedTask: StateFlow<String?> = selectedTaskState.asStateFlow()
    internal val shiftsState = MutableStateFlow<List<ForemanShiftListUi>>(emptyList())
    val shifts: StateFlow<List<ForemanShiftListUi>> = shiftsState.asStateFlow()
    internal val pendingActionState = MutableStateFlow<ForemanPendingAction?>(null)
    val pendingAction: StateFlow<ForemanPendingAction?> = pendingActionState.asStateFlow()
    /** Set while a request or the whole load (foremanLoadData) runs. */
    internal val isEditing = MutableStateFlow(false)

    // What the foreman screen shows beside the team: tools, photos, site objects, dialogs in flight.
    val team: MutableStateFlow<List<ForemanMemberUi>> get() = membersState
    private val toolsState = MutableStateFlow<List<ForemanToolDto>>(emptyList())
    val tools: MutableStateFlow<List<ForemanToolDto>> get() = toolsState
    private val photosState = MutableStateFlow<List<ForemanPhotoDto>>(emptyList())
    val photos: MutableStateFlow<List<ForemanPhotoDto>> get() = photosState
    // Follows the screen state's flag; the invite step sets it while its call runs.
    val isLoading = MutableStateFlow(true).also { flow -> viewModelScope.launch { screenState.collect { flow.value = it.isLoading } } }
    /**
     * Set in this class only by a failed sendTeamMessage, to that exception's message, which may
     * itself be null.
     */
    val errorMessage = MutableStateFlow<String?>(null)
    val objects: StateFlow<List<ForemanObjectUi>> = objectsState.asStateFlow()
    val selectedObjectName = MutableStateFlow<String?>(null)
    val isCallDialogVisible = MutableStateFlow(false)
    val callPhone = MutableStateFlow<String?>(null)
    val isSendingMessage = MutableStateFlow(false)
    val isSendingMaterials = MutableStateFlow(false)
    val stageState = MutableStateFlow<String?>(null)

    /**
     * Three independent loads start at once: the tasks, the team and the shift check.
     */
    init {
        loadTasks()
        refreshScreen()
        viewModelScope.launch { ensureShift() }
    }

    private val isSubmittingState = MutableStateFlow(false)
    val isSubmitting: StateFlow<Boolean> = isSubmittingState.asStateFlow()
    private val isSyncingState = MutableStateFlow(false)
    val isSyncing: StateFlow<Boolean> = isSyncingState.asStateFlow()

    // Uses the current shift if there is one, otherwise opens a new one.
    private suspend fun ensureShift() {
        // Once an id is stored, the lookup is skipped.
        if (_pendingNotification.value != null) return
        val current = shiftRepository.getCurrentShift()
        // A failed lookup returns here, so a new shift is opened only when the lookup succeeded
        // and found none.
        if (current.isFailure) return
        val shift = current.getOrNull()
        if (shift != null) {
            _pendingNotification.value = shift.id
            return
        }
        // A failed open leaves the stored id null.
        shiftRepository.openShift().onSuccess { opened ->
            _pendingNotification.value = opened.id
        }
    }

    /**
     * On success the page is appended both to the paging items and to tasks. For example, 20 tasks
     * from loadTasks plus a page of 10 gives 30 tasks but only 10 paging items. On failure
     * getOrDefault adds nothing, tasks stays as it was, and isLoadingMore drops back to false.
     */
    fun loadMore() {
        if (tasksPageState.value.isLoadingMore) return
        viewModelScope.launch {
            tasksPageState.value = tasksPageState.value.copy(isLoadingMore = true)
            val result = taskRepository.loadMoreTasks()
            tasksPageState.value = tasksPageState.value.copy(
                items = tasksPageState.value.items + result.getOrDefault(emptyList()),
                isLoadingMore = false
            )
            result.onSuccess { tasksState.value = tasksState.value + it }
        }
    }

    /**
     * onResult receives only success or failure; the result's value and any error text are
     * dropped.
     */
    fun startPause(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            onResult(pauseRepository.startPause().isSuccess)
        }
    }

    fun finishPause(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            onResult(pauseRepository.finishPause().isSuccess)
        }
    }

    /**
     * On failure the previous tasks stay and no error is set.
     */
    fun loadTasks() {
        viewModelScope.launch {
            taskRepository.getTasks().onSuccess { tasksState.value = it }
        }
    }

    fun refreshScreen() {
        val state = screenState
        // Runs before the launch, so the screen switches to loading and loses the old error at
        // once.
        state.value = state.value.copy(isLoading = true, error = null)
        viewModelScope.launch {
            val result = teamRepository.getTeam()
            result.onSuccess { membersState.value = it }
            // Reads screenState.value again rather than the earlier snapshot, so fields changed
            // while getTeam ran are kept. error becomes the failure's message, or null on success;
            // members stay unchanged on failure.
            screenState.value = screenState.value.copy(isLoading = false, error = result.exceptionOrNull()?.message)
        }
    }

    /**
     * isEditing works as a guard: a call made while it is set returns at once and is dropped, not
     * queued. objectId is read before the launch, so a later screenState change does not move this
     * request. The finally block clears the flag even when the call throws or the coroutine is
     * cancelled.
     */
    fun submitRequest(section: String, message: String) {
        if (isEditing.value) return
        isEditing.value = true
        val objectId = screenState.value.objectId
        viewModelScope.launch {
            try {
                objectsRepository.submitRequest(objectId, section, message)
            } finally {
                isEditing.value = false
            }
        }
    }

    /** Reloads the team, its tools, photos, tasks and the site objects. */
    fun refresh() {
        // refreshScreen and loadTasks launch their own coroutines too, so all five loads run side
        // by side.
        refreshScreen()
        loadTasks()
        viewModelScope.launch { teamRepository.getTools().onSuccess { toolsState.value = it } }
        viewModelScope.launch { teamRepository.getPhotos().onSuccess { photosState.value = it } }
        viewModelScope.launch {
            // Keeps the chosen name while the new list still contains it. For example, with
            // objects A and B and B chosen, B stays; if B is gone or nothing was chosen, A is
            // picked, and an empty list sets it to null.
            objectsRepository.getObjects().onSuccess {
                objectsState.value = it
                // The object the home's «Объект» row opens: the first one until another is chosen.
                if (it.none { obj -> obj.name == selectedObjectName.value }) selectedObjectName.value = it.firstOrNull()?.name
            }
        }
    }

    fun removeMember(memberId: String) {
        // The inner call passes a callback, so it resolves to the imported app.foreman.ui
        // removeMember rather than to this one-argument method. The team reloads only when that
        // call reports true.
        viewModelScope.launch { removeMember(memberId) { removed -> if (removed) refreshScreen() } }
    }

    // The names the first-commit steps of app.foreman.ui read this view model by.
    internal val pendingNotice get() = _pendingNotification

    /** Ends the foreman's shift [shiftId] (the end-shift dialog's confirm, ActionDispatcher 15). */
    internal suspend fun endShift(shiftId: String) = app.foreman.ui.EndShiftContinuation(this, shiftId).run()
    internal val isEditingState = MutableStateFlow(false)
    /**
     * The same flow as filterState, under the name the outside steps use.
     */
    internal val filter get() = filterState

    /** The team's status list (the invite repository's). */
    internal suspend fun fetchStatus(): Result<List<String>> = inviteRepository.fetchStatus()

    fun sendTeamMessage(message: String) {
        isSendingMessage.value = true
        viewModelScope.launch {
            // A success leaves any older errorMessage in place; only a failure overwrites it.
            teamRepository.sendTeamMessage(message).onFailure { errorMessage.value = it.message }
            // Cleared after success and failure alike.
            isSendingMessage.value = false
        }
    }

    fun reportMaterials(status: String, comment: String) {
        isSendingMaterials.value = true
        viewModelScope.launch {
            // The result is not checked, so a failed report sets no error; the sending flag still
            // resets.
            teamRepository.reportMaterials(status, comment)
            isSendingMaterials.value = false
        }
    }

    /** Sends [message] to the team; true once the server took it. */
    internal suspend fun submitMessage(message: String): Boolean = teamRepository.sendTeamMessage(message).isSuccess

    /** Reports the team's [status] with [comment] (the materials report). */
    fun updateStatus(status: String, comment: String) = reportMaterials(status, comment)

    fun sendDailyReport() {
        // The result is neither stored nor shown.
        viewModelScope.launch { teamRepository.sendDailyReport() }
    }

    fun dismissCall() {
        // Clears the dialog flag and the number together, so a hidden dialog keeps no number.
        isCallDialogVisible.value = false
        callPhone.value = null
    }

    /**
     * Goes through submitRequest with the section "comment", so it is dropped while isEditing is
     * set.
     */
    fun sendObjectComment(comment: String) = submitRequest("comment", comment)

    /** The menu's first entry: closes the menu and runs [action]. */
    fun runPrimaryAction(action: () -> Unit) {
        // The menu flag is cleared before action runs, so an action that opens the menu again
        // leaves it open.
        isMenuOpenState.value = false
        action()
    }

    /** A menu entry that opens another screen: closes the menu and runs [action]. */
    fun runNavigationAction(action: () -> Unit) {
        // Same order as runPrimaryAction: the menu closes first, then action runs.
        isMenuOpenState.value = false
        action()
    }

    override fun onCleared() {
        // Only the polling job needs cancelling here; coroutines launched in viewModelScope end
        // when the ViewModel is cleared.
        pollingJob?.cancel()
    }
}
