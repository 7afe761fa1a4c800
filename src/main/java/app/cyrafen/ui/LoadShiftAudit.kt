/*
 * Fetches a shift's audit entries through the view model's curator API and writes the result into
 * the view model's state. On success it replaces the audit list. On a non-2xx status or a thrown
 * exception it clears the list and sets an error message.
 */
package app.cyrafen.ui

import com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel

@Suppress("SwallowedException")
internal suspend fun loadShiftAudit(viewModel: CyraFenViewModel, shiftId: String) {
    try {
        val response = viewModel.curatorApi.getShiftAudit(shiftId)
        if (response.raw().isSuccessful) {
            // A success with no body is treated as an empty audit list.
            val entries = response.body()?.entries ?: emptyList()
            viewModel.state.value = viewModel.state.value.copy(audit = entries)
        } else {
            viewModel.state.value = viewModel.state.value.copy(
                audit = emptyList(), error = "Audit load failed (${response.raw().code})"
            )
        }
    } catch (e: Exception) {
        viewModel.state.value = viewModel.state.value.copy(
            audit = emptyList(), error = e.message
        )
    }
}
