/*
 * Asks the curator API to re-open a shift with the given comment and writes the outcome into the
 * view model's state. Every path clears isProcessing. Success also drops the selected shift and
 * sets a success message, while failure records an error built from the status code and error
 * body, or the exception message.
 */
package app.cyrafen.ui

import app.remote.dto.ReopenShiftRequest
import com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel

@Suppress("SwallowedException")
internal suspend fun reopenShift(viewModel: CyraFenViewModel, shiftId: String, comment: String) {
    try {
        val response = viewModel.curatorApi.reopenShift(shiftId, ReopenShiftRequest(comment))
        if (response.raw().isSuccessful) {
            viewModel.state.value = viewModel.state.value.copy(
                isProcessing = false,
                selectedShift = null,
                successMessage = "Смена снова активна"
            )
            // selectUser is called again with the stored user id only when one is set, after the
            // success state has been written.
            val userId = viewModel.state.value.userId
            if (userId != null) viewModel.selectUser(userId)
        } else {
            viewModel.state.value = viewModel.state.value.copy(
                isProcessing = false,
                error = "Re-open failed (${response.raw().code}): ${response.errorBody()?.string().orEmpty()}"
            )
        }
    } catch (e: Exception) {
        viewModel.state.value = viewModel.state.value.copy(isProcessing = false, error = e.message)
    }
}
