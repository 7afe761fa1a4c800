/*
 * Holds the create-kit form in one ToolKitCreateUiState flow. Each setter changes one field
 * through update, and create checks the form before handing a snapshot of it to
 * ToolKitCreateSubmitEffect in viewModelScope.
 */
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
import app.toolkit.ToolKitCreateSubmitEffect
import kotlinx.coroutines.launch

@HiltViewModel
class ToolKitCreateViewModel @Inject constructor(
    internal val repository: ToolKitRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(ToolKitCreateUiState("", "", "", 2, false, null, null))
    val state: StateFlow<ToolKitCreateUiState> = _state.asStateFlow()

    /** The state as the first-commit steps write it. */
    internal val mutableState get() = _state

    fun update(change: (ToolKitCreateUiState) -> ToolKitCreateUiState) {
        // Reads the current value, applies change to it and writes the result back, so change
        // should return a copy rather than alter its argument.
        _state.value = change(_state.value)
    }

    fun setCode(value: String) = update { it.copy(code = value) }

    fun setName(value: String) = update { it.copy(name = value) }

    fun setDescription(value: String) = update { it.copy(description = value) }

    fun setTeamSize(value: Int) = update { it.copy(teamSize = value) }

    /** Creates the kit; its id lands in createdKitId. Code and name are needed. */
    fun create() {
        val form = _state.value
        // isBlank treats whitespace-only text as empty, so a code of three spaces is rejected like
        // an empty one. The error replaces any earlier error.
        if (form.code.isBlank() || form.name.isBlank()) {
            _state.value = form.copy(error = "Укажите код и название")
            return
        }
        // The effect receives form as it was read above, so edits made while it runs are not part
        // of this submission.
        viewModelScope.launch { ToolKitCreateSubmitEffect(this@ToolKitCreateViewModel, form) }
    }
}
