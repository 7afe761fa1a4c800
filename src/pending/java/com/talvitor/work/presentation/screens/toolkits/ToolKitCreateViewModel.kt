package com.talvitor.work.presentation.screens.toolkits

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.ToolKitRepository
import app.toolkit.ToolKitCreateUiState

@HiltViewModel
class ToolKitCreateViewModel @Inject constructor(
    private val repository: ToolKitRepository,
) : ViewModel() {

    /**
     * The initial state is positional: the sixth argument starts at 2 and the last flag starts
     * false, so it must follow the constructor order of ToolKitCreateUiState.
     */
    private val _state = MutableStateFlow(ToolKitCreateUiState("", "", "", null, null, 2, false))
    val state: StateFlow<ToolKitCreateUiState> = _state.asStateFlow()

}
