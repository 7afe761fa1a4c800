/*
 * After a 400 ms delay, requests a dispatch preview built like a real dispatch request and stores
 * it in the view model's state.
 */
package app.toolkit

import com.talvitor.work.data.remote.dto.tool_kit.KitDispatchRequest
import com.talvitor.work.presentation.screens.toolkits.ToolKitDispatchViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun previewDispatchCoroutine(
    vm: ToolKitDispatchViewModel,
    taskText: String,
    costId: String,
    state: DispatchUiState
) {
    // Cancelling the caller during this wait skips both the flag and the request.
    delay(400)
    vm._state.update { it.copy(previewing = true) }
    val request = KitDispatchRequest(
        taskText = taskText,
        costId = costId,
        teamSize = state.teamSize,
        requiredSlugs = state.selected.toList().takeIf { it.isNotEmpty() },
        roleOverrides = state.overrides.takeIf { it.isNotEmpty() }
    )
    val result = vm.repository.previewDispatch(vm.kitId, request)
    result.onSuccess { preview ->
        vm._state.update { it.copy(
            previewing = false,
            preview = preview
        ) }
    }
    // Failure only clears previewing; no error is set and any earlier preview stays.
    result.onFailure {
        vm._state.update { it.copy(previewing = false) }
    }
}
