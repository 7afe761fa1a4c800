/*
 * Loads the list of kits once, when the view model is created, into a ToolKitListUiState flow. No
 * method here reloads the list, and the internal uiState getter returns the same mutable flow.
 */
package com.talvitor.work.presentation.screens.toolkits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.work.repository.ToolKitRepository
import app.toolkit.ToolKitListUiState

@HiltViewModel
class ToolKitListViewModel @Inject constructor(
    internal val repository: ToolKitRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(ToolKitListUiState(emptyList(), false, null))
    val state: StateFlow<ToolKitListUiState> = _state.asStateFlow()

    /** The state as the first-commit steps write it. */
    internal val uiState get() = _state

    init {
        viewModelScope.launch {
            _state.update { it.copy(loading = true, error = null) }
            // On success the result replaces the kits. On failure the kits stay as they were
            // (empty at first), and the error gets a fallback text when the exception has no
            // message.
            repository.listKits()
                .onSuccess { items ->
                    _state.update { it.copy(loading = false, kits = items, error = null) }
                }
                .onFailure { error ->
                    _state.update {
                        it.copy(
                            loading = false,
                            error = error.message ?: "Не удалось загрузить комплекты",
                        )
                    }
                }
        }
    }
}
