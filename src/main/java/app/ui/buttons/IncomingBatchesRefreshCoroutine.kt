/*
 * Reloads the batch list. A silent call shows no loading flag and drops its errors, while any
 * success replaces the list and clears the error.
 */
package app.ui.buttons

import com.talvitor.work.presentation.components.IncomingBatchesViewModel

internal suspend fun IncomingBatchesViewModel.incomingBatchesRefresh(silent: Boolean) {
    if (!silent) _uiState.value = _uiState.value.copy(loading = true, error = null)
    repo.getBatches()
        .onSuccess { list ->
            _uiState.value = _uiState.value.copy(loading = false, batches = list, error = null)
        }
        .onFailure { e ->
            if (!silent) _uiState.value = _uiState.value.copy(loading = false, error = e.message)
        }
}
