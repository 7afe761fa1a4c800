/*
 * Submits the create form. It marks state as creating, builds a request from trimmed form values
 * and calls the repository. On success it records the new kit's id, and on failure it records the
 * error, clearing creating in both cases.
 */
package app.toolkit

import com.talvitor.work.data.remote.dto.tool_kit.ToolKitCreateRequest
import com.talvitor.work.presentation.screens.toolkits.ToolKitCreateViewModel
import kotlinx.coroutines.flow.update

suspend fun ToolKitCreateSubmitEffect(
    viewModel:      ToolKitCreateViewModel,
    formState:      ToolKitCreateUiState
) {
    // The flag is set before the network call, which disables the create button while the call
    // runs. Clearing error first drops any message left from an earlier attempt.
    viewModel.mutableState.update { it.copy(creating = true, error = null) }

    val body = ToolKitCreateRequest(
        code        = formState.code.trim(),
        name        = formState.name.trim(),
        description = formState.description.trim().takeIf { it.isNotBlank() },
        teamSize    = formState.teamSize
    )

    viewModel.repository.createKit(body)
        .onSuccess { kit ->
            viewModel.mutableState.update {
                // A non-null createdKitId marks that the kit was created.
                it.copy(
                    creating = false,
                    createdKitId = kit.id
                )
            }
        }.onFailure { e ->
            viewModel.mutableState.update {
                it.copy(
                    creating = false,
                    error = e.message
                )
            }
        }
}
