/*
 * Runs one tool search: after a 250 ms pause it flags loading, turns blank filters into null,
 * calls the repository, and stores either the list or the error message.
 */
package app.ui.lists

import com.talvitor.work.presentation.components.pickers.ToolPickerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun ToolSearchJob(
    viewModel: ToolPickerViewModel,
    query: String?,
    category: String?,
    type: String?
) {
    // delay can be cancelled, so a coroutine cancelled during this pause never changes the state.
    delay(250)
    viewModel.state.update { it.copy(loading = true, error = null)}

    // Blank filters are sent as null
    val nq = query?.ifBlank { null }
    val nc = category?.ifBlank { null }
    val nt = type?.ifBlank { null }


    viewModel.repository.getTools(nq, nt, nc)
        .onSuccess { list -> viewModel.state.update { it.copy(loading = false, tools = list)} }
        .onFailure { e -> viewModel.state.update { it.copy(loading = false, error = e.message)} }
}
