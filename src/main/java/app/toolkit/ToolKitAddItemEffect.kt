/*
 * Adds an item to the kit named by the view model's kitId through its repository; on success it
 * runs the caller's callback and reloads the kit, and on failure it stores the error message in
 * state.
 */
package app.toolkit

import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemCreateRequest
import com.talvitor.work.presentation.screens.toolkits.ToolKitDetailViewModel
import kotlinx.coroutines.flow.update

suspend fun ToolKitAddItemEffect(
    viewModel:  ToolKitDetailViewModel,
    request:    ToolKitItemCreateRequest,
    onSuccess:  () -> Unit
) {
    viewModel.repository.addItem(viewModel.kitId, request)
        .onSuccess { item ->
            onSuccess()
            // The reload runs after onSuccess, so the kit shown afterwards includes the new item.
            viewModel.loadKit()
        }.onFailure { e ->
            viewModel.mutableState.update { it.copy(error = e.message) }
        }
}
