/*
 * Loads an accept preview into a state flow, first publishing a loading state, then the preview or
 * the error message.
 */
package app.wallet.ui

import app.work.repository.F3WalletRepository
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun acceptPreviewJob(
    state: MutableStateFlow<F3AcceptPreviewUiState?>,
    repository: F3WalletRepository,
    cabinetId: String,
    confirmationId: String,
) {
    // Overwrites earlier state, clearing any previous preview or error during the load.
    state.value = F3AcceptPreviewUiState(isLoading = true, cabinetId = cabinetId)
    repository
        .getAcceptPreview(cabinetId, confirmationId)
        .onSuccess { state.value = F3AcceptPreviewUiState(isLoading = false, cabinetId = cabinetId, preview = it) }
        .onFailure { state.value = F3AcceptPreviewUiState(isLoading = false, cabinetId = cabinetId, error = it.message) }
}
