/*
 * Sends a patch for viewModel.kitId built from the four nullable arguments and mirrors the outcome
 * in state. Loading is set before the request, then cleared either together with the returned kit
 * or together with the failure's message as error.
 */
package app.toolkit

import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitPatchRequest
import com.talvitor.work.presentation.screens.toolkits.ToolKitDetailViewModel
import kotlinx.coroutines.flow.update

internal suspend fun PatchToolKit(
    viewModel: ToolKitDetailViewModel,
    name: String?,
    description: String?,
    extraInt: Int?,
    extraBool: Boolean?,
) {
    // Loading turns true before the suspending patchKit call, and each result path sets it back to
    // false. The success path copies only kit and loading, so an error left from an earlier
    // failure stays in state.
    viewModel.state.update { it.copy(loading = true) }
    // The arguments are passed positionally in name, description, extraInt, extraBool order, and
    // null arguments are passed as they are.
    val request = ToolKitPatchRequest(name, description, extraInt, extraBool)
    viewModel.repository.patchKit(viewModel.kitId, request)
        .onSuccess { updated: ToolKitDto ->
            viewModel.state.update { it.copy(kit = updated, loading = false) }
        }
        .onFailure { e ->
            viewModel.state.update { it.copy(loading = false, error = e.message) }
        }
}
