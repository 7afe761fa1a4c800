/*
 * Sends a return's new status and comment to the repository while marking the state as processing,
 * then reloads the returns on success or stores the failure message as the error.
 */
package app.tools.ui2

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.tools.CuratorReturnsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun CuratorReturnsViewModel.updateReturn(returnId: String, status: String, comment: String) {
	viewModelScope.launch {
		_state.update { it.copy(isProcessing = true, error = null) }
		val result = repository.updateReturn(returnId, status, comment)
		result.onSuccess {
			_state.update { it.copy(isProcessing = false) }
			// Reloading runs in its own coroutine, so this one ends without waiting for the fresh
			// list.
			viewModelScope.launch { loadReturns() }
		}
		result.exceptionOrNull()?.let { e ->
			_state.update { it.copy(isProcessing = false, error = e.message) }
		}
	}
}
