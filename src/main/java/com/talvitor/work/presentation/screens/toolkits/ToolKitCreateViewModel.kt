package com.talvitor.work.presentation.screens.toolkits

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.ToolKitRepository
import app.toolkit.ToolKitCreateUiState
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitCreateRequest
import kotlinx.coroutines.launch

@HiltViewModel
class ToolKitCreateViewModel @Inject constructor(
    private val repository: ToolKitRepository,
) : ViewModel() {

    /**
     * The initial state is positional: the sixth argument starts at 2 and the last flag starts
     * false, so it must follow the constructor order of ToolKitCreateUiState.
     */
    private val _state = MutableStateFlow(ToolKitCreateUiState("", "", "", 2, false, null, null))
    val state: StateFlow<ToolKitCreateUiState> = _state.asStateFlow()

    fun update(change: (ToolKitCreateUiState) -> ToolKitCreateUiState) {
        _state.value = change(_state.value)
    }

    /** Creates the kit; its id lands in createdKitId. Code and name are needed. */
    fun create() {
        val form = _state.value
        if (form.code.isBlank() || form.name.isBlank()) {
            _state.value = form.copy(error = "Укажите код и название")
            return
        }
        _state.value = form.copy(creating = true, error = null)
        viewModelScope.launch {
            repository.createKit(ToolKitCreateRequest(form.code.trim(), form.name.trim(), form.description.trim().takeIf { it.isNotBlank() }, form.teamSize))
                .onSuccess { kit -> _state.value = _state.value.copy(creating = false, createdKitId = kit.id) }
                .onFailure { e -> _state.value = _state.value.copy(creating = false, error = e.message ?: "Не удалось создать комплект") }
        }
    }
}
