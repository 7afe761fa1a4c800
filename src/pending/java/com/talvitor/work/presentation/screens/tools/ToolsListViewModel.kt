package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.RepositoryMarker
import app.tools.ui2.ToolsListUiState

@HiltViewModel
class ToolsListViewModel @Inject constructor(
    private val repository: RepositoryMarker,
) : ViewModel() {

    /**
     * The state starts not loading, with empty active and returned lists and no error.
     */
    private val _state = MutableStateFlow(
        ToolsListUiState(
            isLoading = false,
            activeTools = emptyList(),
            returnedTools = emptyList(),
            error = null,
        ),
    )
    val state: StateFlow<ToolsListUiState> = _state.asStateFlow()

    init {
        // This load is launched once, when the view model is created.
        viewModelScope.launch {
        }
    }
}
