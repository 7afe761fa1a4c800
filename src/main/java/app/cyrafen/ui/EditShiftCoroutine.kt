/*
 * Sends a shift edit through the view model's curatorApi and writes the outcome into its uiState.
 * On success it clears isProcessing and selectedShift, sets a success message and calls selectUser
 * with the stored userId. On an HTTP failure or an exception it clears isProcessing and records an
 * error.
 */
package app.cyrafen.ui

import app.remote.dto.EditShiftRequest
import com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel

suspend fun EditShiftCoroutine(
    viewModel: CyraFenViewModel,
    shiftId: String,
    startTime: String,
    endTime: String,
    comment: String
) {
    try {
        val response = viewModel.curatorApi.editShift(shiftId, EditShiftRequest(startTime, endTime, comment))
        if (response.isSuccessful) {
            viewModel.uiState.value = viewModel.uiState.value.copy(isProcessing = false, selectedShift = null, successMessage = "Смена обновлена")
            val userId = viewModel.uiState.value.userId
            if (userId != null) viewModel.selectUser(userId)
        } else {
            // The error text holds the HTTP code, followed by the error body or an empty string
            // when there is no body.
            viewModel.uiState.value = viewModel.uiState.value.copy(isProcessing = false, error = "Edit failed (${response.code()}): ${response.errorBody()?.string() ?: ""}")
        }
    } catch (e: Exception) {
        viewModel.uiState.value = viewModel.uiState.value.copy(isProcessing = false, error = e.message)
    }
}
