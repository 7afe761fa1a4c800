/*
 * Drives the engineer's task board: the facility list, the selected facility, the engineer's own
 * tasks, open unassigned tasks and the engineers. Each reload takes a new request number and hands
 * it to refreshEngineerData, which feeds its facility and engineer results into loadAssignments.
 * loadAssignments fetches both task lists and writes a whole new state, but only while its request
 * number is still the newest. Task card actions go through EngineerTaskLoader, and the internal
 * aliases give the app.screens2 steps the repository, counter, state and seenIds.
 */
package com.talvitor.work.presentation.screens.factory

import app.screens2.EngineerEvent
import app.screens2.EngineerTaskLoader
import app.screens2.EngineerUiState
import app.screens2.refreshEngineerData
import app.work.repository.ProductionRepository
import com.talvitor.work.data.models.EngineerTask
import com.talvitor.work.data.models.Facility
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EngineerViewModel @Inject constructor(
    internal val productionRepo: ProductionRepository
) : ViewModel() {

    private val _state = MutableStateFlow(
        EngineerUiState(false, emptyList(), emptyList(), emptyList(), null, emptyList(), null)
    )
    val uiState = _state

    private var requestCounter = 0

    init {
        reload()
    }

    internal val seenIds = mutableSetOf<String>()

    fun reload() {
        // Incrementing before the launch makes any reload still running stale. Example: reload 1
        // is waiting on its first task request when reload 2 starts, so reload 1 resumes with 1 !=
        // 2 and writes nothing.
        val id = ++requestCounter
        viewModelScope.launch { refreshEngineerData(this@EngineerViewModel, id) }
    }

    // The names the first-commit steps (app.screens2) read this view model by.
    internal val productionRepository get() = productionRepo
    internal val refreshGeneration get() = requestCounter
    internal val state get() = _state
    internal val runningOperations get() = seenIds

    /** A task card's action: it runs through EngineerTaskLoader (0 takes the task, 1 completes it). */
    fun onEvent(event: EngineerEvent) {
        val taskId = when (event) {
            is EngineerEvent.StartTask -> event.taskId
            is EngineerEvent.DoneTask -> event.taskId
        }
        // Both lists are searched, so an id that has left them since the card was drawn makes the
        // event do nothing.
        val task = (_state.value.openTasks + _state.value.myTasks).firstOrNull { it.id == taskId } ?: return
        EngineerTaskLoader(this, task, if (event is EngineerEvent.StartTask) 0 else 1)()
    }

    internal suspend fun applyRefreshResult(list: List<Facility>, facility: Facility?, engineersResult: Result<List<EngineerTask>>, requestId: Int) =
        loadAssignments(list, facility, engineersResult, requestId)

    suspend fun loadAssignments(
        list: List<Facility>,
        facility: Facility?,
        engineersResult: Result<List<EngineerTask>>,
        requestId: Int
    ) {
        val myTasksResult = productionRepo.getTasks(mine = true, facilityId = facility?.id)

        // A newer refresh has started, so these results are stale.
        if (requestId != requestCounter) return

        val openTasksResult = productionRepo.getTasks(status = "open", facilityId = facility?.id)

        // The check runs again after the second request, because a reload can start during either
        // wait.
        if (requestId != requestCounter) return

        // On failure keep the previous data only if it belongs to the same facility.
        val myTasks = myTasksResult.getOrNull()
            ?: _state.value.myTasks.takeIf { _state.value.selectedFacility?.id == facility?.id }
            ?: emptyList()

        // Open tasks are cut to those with no assignee. For the fallback to older data, two null
        // facilities count as the same facility.
        val openTasks = openTasksResult.getOrNull()?.filter { it.assignedTo == null }
            ?: _state.value.openTasks.takeIf { _state.value.selectedFacility?.id == facility?.id }
            ?: emptyList()

        val engineers = engineersResult.getOrNull()
            ?: _state.value.engineers.takeIf { _state.value.selectedFacility?.id == facility?.id }
            ?: emptyList()

        // The error text shows if any of the three requests failed, even when older data fills in
        // for it. Loading always ends here.
        _state.value = EngineerUiState(
            false,
            myTasks,
            openTasks,
            list,
            facility,
            engineers,
            if (myTasksResult.isFailure || openTasksResult.isFailure || engineersResult.isFailure)
                "Не удалось обновить задачи. Проверьте подключение и повторите попытку."
            else null,
        )
    }

    companion object {
        /** The static entry the Java resume frame (EngineerLoadContinuation) re-enters loadAssignments by. */
        @JvmStatic
        @JvmName("loadAssignments")
        suspend fun loadAssignments(viewModel: EngineerViewModel, list: List<Facility>, facility: Facility?, engineersResult: Result<List<EngineerTask>>, requestId: Int) =
            viewModel.loadAssignments(list, facility, engineersResult, requestId)
    }
}
