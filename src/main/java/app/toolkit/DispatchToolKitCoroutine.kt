/*
 * Sends a dispatch request built from the task text, cost id and DispatchUiState through the view
 * model's repository, then stores the response or error message in its state flow; submitting
 * stays true until either arrives.
 */
package app.toolkit

import com.talvitor.work.data.remote.dto.tool_kit.KitDispatchRequest
import com.talvitor.work.presentation.screens.toolkits.ToolKitDispatchViewModel
import kotlinx.coroutines.flow.update

internal suspend fun dispatchToolKitCoroutine(
    vm: ToolKitDispatchViewModel,
    taskText: String,
    cost: String,
    dispatchData: DispatchUiState
) {
    // Clears any earlier error first.
    vm._state.update { it.copy(submitting = true, error = null) }
    // Empty selections or overrides are sent as null, not as empty collections.
    val request = KitDispatchRequest(
        taskText = taskText,
        costId = cost,
        teamSize = dispatchData.teamSize,
        requiredSlugs = dispatchData.selected.toList().takeIf { it.isNotEmpty() },
        roleOverrides = dispatchData.overrides.takeIf { it.isNotEmpty() }
    )
    val result = vm.repository.dispatchKit(vm.kitId, request)
    result.fold(
        onSuccess = { response ->
            vm._state.update { it.copy(
                submitting = false,
                dispatchResponse = response
            ) }
        },
        onFailure = { e ->
            vm._state.update { it.copy(
                error = e.message,
                submitting = false
            ) }
        }
    )
}
