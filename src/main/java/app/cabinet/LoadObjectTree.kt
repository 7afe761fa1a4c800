/*
 * Loads the tree for the view model's objectId into its UI state, setting loading and clearing any
 * error first, then storing the tree or an error.
 */
package app.cabinet

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.siteobject.ObjectViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun ObjectViewModel.loadTree() {
    viewModelScope.launch {
        _uiState.update { it.copy(loading = true, error = null) }
        val result = repository.loadTree(objectId, true)
        when {
            result.isSuccess -> _uiState.update {
                it.copy(loading = false, tree = result.getOrNull())
            }
            result.isFailure -> _uiState.update {
                // A failure without a message falls back to the generic text "Ошибка".
                it.copy(loading = false, error = result.exceptionOrNull()?.message ?: "Ошибка")
            }
        }
    }
}
