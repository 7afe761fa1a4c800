/*
 * Marks the requested brigade as loading, loads its members, and then writes the members and any
 * error back to the screen state. A slower, older request is dropped once a newer one has started.
 */
package app.screens2

import com.talvitor.work.presentation.screens.factory.SeniorWorkerViewModel

internal suspend fun updateCrew(viewModel: SeniorWorkerViewModel, requestedBrigadeId: String, requestId: Int) {
    val previous = viewModel._state.value
    viewModel._state.value = previous.copy(
        loading = true,
        selectedBrigadeId = requestedBrigadeId,
        members = if (previous.selectedBrigadeId == requestedBrigadeId) previous.members else emptyList(),
        error = null
    )

    val result = viewModel.repo.loadBrigadeMembers(requestedBrigadeId)
    // A newer request has been started meanwhile; its result wins.
    if (requestId != viewModel.requestId) return

    viewModel._state.value = viewModel._state.value.copy(
        loading = false,
        members = result.getOrElse { viewModel._state.value.members },
        error = result.fold(
            onSuccess = { null },
            onFailure = { "Не удалось обновить состав бригады. Повторите попытку." }
        )
    )
}
