/*
 * Loads every support ticket at construction and on each refresh, then splits the list into open,
 * in-progress and resolved groups for the curator's screen. One flow holds the loading flag, the
 * full list, the three groups and an error text, and the screen reads it read-only.
 */
package com.talvitor.work.presentation.screens.curator.support

import app.support.ui.CuratorSupportUiState
import app.support.ui.isResolved
import app.work.repository.SupportRepository
import com.talvitor.work.data.models.SupportTicketStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CuratorSupportViewModel @Inject constructor(
    private val supportRepository: SupportRepository
) : ViewModel() {

    private val _state = MutableStateFlow(
        CuratorSupportUiState(false, emptyList(), emptyList(), emptyList(), emptyList(), null)
    )
    val uiState = _state.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null)
            // Success builds a whole new state, so loading ends and the error clears. Failure
            // keeps the lists from the last good load. Example: statuses OPEN, IN_PROGRESS, OPEN
            // give two open tickets and one in progress.
            supportRepository.getTickets()
                .onSuccess { all ->
                    _state.value = CuratorSupportUiState(
                        false, all,
                        all.filter { it.status == SupportTicketStatus.OPEN },
                        all.filter { it.status == SupportTicketStatus.IN_PROGRESS },
                        all.filter(::isResolved), null,
                    )
                }
                .onFailure { _state.value = _state.value.copy(isLoading = false, error = "Ошибка загрузки тикетов: ${it.message}") }
        }
    }
}
