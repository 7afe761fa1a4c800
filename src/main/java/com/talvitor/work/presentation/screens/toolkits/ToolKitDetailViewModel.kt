/*
 * Shows one kit whose id comes from the navigation arguments, loading it on creation and again on
 * each loadKit call. addItem hands new lines to ToolKitAddItemEffect together with this view
 * model. state is typed as the MutableStateFlow itself, so the screen can write it as well as read
 * it.
 */
package com.talvitor.work.presentation.screens.toolkits

import androidx.lifecycle.SavedStateHandle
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
import app.toolkit.ToolKitDetailUiState
import app.toolkit.ToolKitAddItemEffect
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemCreateRequest

@HiltViewModel
class ToolKitDetailViewModel @Inject constructor(
    internal val repository: ToolKitRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException when the route has no kitId.
     */
    internal val kitId: String = checkNotNull(savedStateHandle["kitId"])

    private val _state = MutableStateFlow(ToolKitDetailUiState(null, false, null))
    val state: MutableStateFlow<ToolKitDetailUiState> = _state

    /** The state as the first-commit steps write it. */
    internal val mutableState get() = _state

    init {
        loadKit()
    }

    fun loadKit() {
        viewModelScope.launch {
            // Clearing error first means a retry hides the old message while the kit loads.
            _state.update { it.copy(loading = true, error = null) }
            repository.getKit(kitId)
                .onSuccess { kit ->
                    _state.update { it.copy(loading = false, kit = kit, error = null) }
                }
                .onFailure { error ->
                    _state.update {
                        // On failure the previously loaded kit stays in state beside the error.
                        it.copy(
                            loading = false,
                            error = error.message ?: "Не удалось загрузить комплект",
                        )
                    }
                }
        }
    }

    /** Adds a line to the kit and shows the kit again. */
    fun addItem(name: String, quantity: Double) {
        // The request carries the name, null as its second field and the quantity. The effect gets
        // an empty lambda as its last argument.
        viewModelScope.launch { ToolKitAddItemEffect(this@ToolKitDetailViewModel, ToolKitItemCreateRequest(name, null, quantity)) {} }
    }
}
