/*
 * In viewModelScope, marks routeId as mutating, calls transferRepo.addEntry(routeId, null), then
 * either refreshes on success or stores the error message and clears mutatingTransferId.
 */
package app.driver.home

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.driver.DriverHomeViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun DriverHomeViewModel.loadRoute(routeId: String) {
    viewModelScope.launch {
        _state.update { it.copy(mutatingTransferId = routeId) }
        val result = transferRepo.addEntry(routeId, null)
        result.fold(
            onSuccess = { refresh() },
            onFailure = { e ->
                _state.update { it.copy(error = e.message, mutatingTransferId = null) }
            },
        )
    }
}
